/*
 * Builds, configures and commits one fragment transaction per call on whichever manager it is
 * given.
 */
package com.stepstone.base.util.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

/** Fragment transactions on a given fragment manager. */
class SCFragmentUtil {

    /**
     * Replaces the fragment in [containerId], tagged with its class name, and caps its lifecycle at
     * [maxLifecycleState].
     */
    fun replaceFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        addToBackStack: Boolean,
        maxLifecycleState: Lifecycle.State
    ) {
        // The class name is both the fragment tag and the back-stack entry name, so two fragments
        // of one class share both.
        val tag = fragment.javaClass.name
        val transaction = fragmentManager.beginTransaction()
            .replace(containerId, fragment, tag)
            .setMaxLifecycle(fragment, maxLifecycleState)
        // Without the entry, Back does not bring the replaced fragment back.
        if (addToBackStack) transaction.addToBackStack(tag)
        // commit() only schedules the transaction, and it throws if the activity has already saved
        // its state.
        transaction.commit()
    }
}
