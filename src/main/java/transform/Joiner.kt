/*
 * Joins transformed items with commas and no spaces: a and b give "a,b", and no items give an
 * empty string.
 */
package transform

object Joiner {

    /** The items' transforms, comma-separated. */
    @JvmStatic
    fun <T> join(items: Array<out T>, transformer: Transformer<T, String>): String =
        items.joinToString(",") { transformer.transform(it) }
}
