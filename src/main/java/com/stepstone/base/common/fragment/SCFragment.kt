/*
 * Base fragment whose onAttach fills its injected members from the host activity's scope before
 * onCreate runs.
 */
package com.stepstone.base.common.fragment

import android.content.Context
import androidx.fragment.app.Fragment
import com.stepstone.base.common.activity.SCActivity
import di.ServiceLocator

/** The base of the app's fragments, placed in an SCActivity through safeReplaceFragment. */
abstract class SCFragment : Fragment() {

    /** The layout that the fragment shows; 0 for a fragment that builds its view in code. */
    open val layoutResId: Int
        get() = 0

    open val hostActivity: SCActivity?
        get() = activity as? SCActivity

    /**
     * Throws if the fragment is detached or its activity is not an SCActivity.
     */
    fun requireScActivity(): SCActivity = requireActivity() as SCActivity

    fun addChildFragment(fragment: Fragment, containerId: Int) {
        // commit() only schedules the transaction, so the child appears once the manager runs it,
        // not on return.
        childFragmentManager.beginTransaction().add(containerId, fragment).commit()
    }

    /** The fragment's members come from its activity's scope. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ServiceLocator.inject(this, requireActivity())
    }
}
