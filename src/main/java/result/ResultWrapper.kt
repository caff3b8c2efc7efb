/*
 * Lets callers test isPresent before reading value, which throws NullPointerException when the
 * wrapped value is null.
 */
package result

/** A value that may be absent, for streams that cannot emit null. */
class ResultWrapper<T>(private val wrapped: T?) {
    val isPresent: Boolean get() = wrapped != null

    /** The value; read it only when [isPresent]. */
    val value: T get() = wrapped!!
}
