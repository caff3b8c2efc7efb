/*
 * Forwards save-button setup to an optional BottomNavigationInjector; when it is null, every bind
 * call does nothing.
 */
package app.savelisting

import fl.BottomNavigationInjector
import qe.OnSaveClickListener

class SaveListingBinder(
    private val saveListingComponent: BottomNavigationInjector?
) {

    fun bindSaveClickListener(onSaveClickListener: OnSaveClickListener) {
        saveListingComponent?.setOnSaveClickListener(onSaveClickListener)
    }

    /**
     * Sets whether the saved icon can be checked, separately from its saved state.
     */
    fun bindSavedIconCheckable(checkable: Boolean) {
        saveListingComponent?.setSavedIconCheckable(checkable)
    }

    fun bindSavedIconState(saved: Boolean) {
        saveListingComponent?.setSavedIconState(saved)
    }
}
