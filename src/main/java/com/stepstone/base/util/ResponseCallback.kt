/*
 * A success carries the typed result, and a failure carries the exception instead.
 */
package com.stepstone.base.util

/** Receives the outcome of an asynchronously executed request. */
interface ResponseCallback<T> {
    fun onSuccess(response: T)

    fun onError(exception: Exception)
}
