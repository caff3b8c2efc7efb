/*
 * Mutable envelope of a REST answer, set field by field and compared by value.
 */
package com.stepstone.base.network.generic

/** The answer of the REST endpoints: {code, description, data, error}. */
open class BaseResponse<T> {
    var code: String? = null
    var description: String? = null
    var data: T? = null
    var error: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Matches any BaseResponse subclass or type argument, so a BasePagedResponse equals a
        // BaseResponse whose four fields are equal.
        if (other !is BaseResponse<*>) return false
        return code == other.code && description == other.description && data == other.data && error == other.error
    }

    override fun hashCode(): Int = listOf(code, description, data, error).hashCode()
}
