/*
 * Copies any list into a new, separately mutable ArrayList.
 */
package extensions

fun <T> List<T>.toArrayList(): ArrayList<T> = ArrayList(this)
