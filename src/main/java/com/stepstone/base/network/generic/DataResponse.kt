/*
 * Read-only GraphQL data holder whose private field only a reflective deserializer can set.
 */
package com.stepstone.base.network.generic

/** A GraphQL answer: {"data": ...}. */
open class DataResponse<T> {
    private var data: T? = null

    fun data(): T? = data
}
