/*
 * Tracks one operation's progress in two flags that only the three callbacks can change.
 */
package com.stepstone.base.data.repository

import app.repository.LoadingStateListener

/** Holds whether an operation is loading and whether it has finished. */
class SCLoadingStateListenerImpl : LoadingStateListener {

    var isLoading = false
        private set
    var isFinished = false
        private set

    override fun showLoading() {
        isLoading = true
        // Starting again clears an earlier finish, so the two flags are never both true.
        isFinished = false
    }

    override fun hideLoading() {
        // Leaves isFinished as it was, so hiding does not count as finishing.
        isLoading = false
    }

    override fun onFinish() {
        isLoading = false
        isFinished = true
    }
}
