/*
 * Lets a listing screen set the save icon's listener, checkability and state.
 */
package fl

import qe.OnSaveClickListener

/** The save button of a listing shown above the bottom navigation. */
interface BottomNavigationInjector {
    fun setOnSaveClickListener(onSaveClickListener: OnSaveClickListener)
    fun setSavedIconCheckable(checkable: Boolean)
    fun setSavedIconState(saved: Boolean)
}
