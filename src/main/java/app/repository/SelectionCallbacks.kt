/*
 * Lets a listener receive selection changes as a Boolean, with a separate callback for when the
 * selection is cleared.
 */
package app.repository

interface SelectionCallbacks {

    fun onSelectionCleared()

    interface SelectionListener {
        fun onSelectionChanged(isSelected: Boolean)
    }

    fun setSelectionListener(listener: SelectionListener)
}
