/*
 * A fun interface, so both Kotlin and Java lambdas convert to it directly.
 */
package transform

fun interface Transformer<T, R> {
    fun transform(item: T): R
}
