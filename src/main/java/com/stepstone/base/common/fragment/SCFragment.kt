package com.stepstone.base.common.fragment

import androidx.fragment.app.Fragment

/** The base of the app's fragments, placed in an SCActivity through safeReplaceFragment. */
abstract class SCFragment : Fragment()
