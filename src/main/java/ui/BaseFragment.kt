package ui

import com.stepstone.base.common.fragment.SCFragment

/** The base of the app's Compose fragments. */
abstract class BaseFragment : SCFragment()
