/*
 * Binds SCFragmentUtil to one activity by passing that activity's supportFragmentManager on each
 * call. Lookups read the same manager, but a replaced fragment is only found once its scheduled
 * transaction has run.
 */
package com.stepstone.base.util.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.common.fragment.SCFragment

/** Fragment transactions on its activity's fragment manager. */
class SCActivityScopedFragmentUtil(private val activity: SCActivity, private val fragmentUtil: SCFragmentUtil) {

    fun replaceFragment(fragment: SCFragment, containerId: Int, addToBackStack: Boolean, lifecycleState: Lifecycle.State) =
        fragmentUtil.replaceFragment(activity.supportFragmentManager, fragment, containerId, addToBackStack, lifecycleState)

    /** The fragment now shown in [containerId], if any. */
    fun findFragment(containerId: Int): Fragment? = activity.supportFragmentManager.findFragmentById(containerId)
}
