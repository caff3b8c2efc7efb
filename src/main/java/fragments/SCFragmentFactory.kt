package fragments

import androidx.fragment.app.FragmentFactory
import com.stepstone.base.common.activity.SCActivity

/**
 * The fragment factory of an SCActivity, set before super.onCreate so that fragments restored
 * with the activity are created through it.
 */
class SCFragmentFactory(val activity: SCActivity) : FragmentFactory()
