package com.stepstone.base.core.autocomplete.presentation.view.navigator

import com.stepstone.base.common.activity.SCActivity

/** Navigates from the autocomplete screens; one made for each request in the activity's scope, holding what its factory hands it. */
class AutoCompleteNavigator(
    private val activity: SCActivity
)
