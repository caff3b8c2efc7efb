package com.stepstone.base.core.bottomnavigation.presentation.view

import android.os.Bundle
import com.stepstone.base.R

/** The launcher screen: the app's toolbar over the area that its tabs fill. */
class BottomNavigationActivity : Hilt_BottomNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bottom_navigation)
    }
}
