/*
 * A single callback with no arguments that signals a search change.
 */
package search.binding

interface SearchChangeListener {
    fun onChange()
}
