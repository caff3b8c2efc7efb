/*
 * Wraps possibly null values without checking them.
 */
package mapper

import result.ResultWrapper

/** Wraps values that may be absent. */
object ResultMapper {
    fun <T> toResultWrapper(value: T?): ResultWrapper<T> = ResultWrapper(value)
}
