/*
 * Implementing GeneratedComponentManager lets Hilt find this activity's component. The component
 * is made lazily on the first request and then reused for the activity's life. The content shows
 * the consent view with its sheet open, and both a decision and a dismissal finish the activity.
 */
package com.stepstone.profile.consents.presentation

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import consent.ui.GoogleTagsConsentView
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hosts the consent screen that every SCActivity starts while no Google tags decision is stored.
 * Its Hilt activity component serves the view model of hiltViewModel(); the screen closes once a
 * decision is saved or the sheet is dismissed.
 */
class GoogleTagsConsentActivity : ComponentActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            GoogleTagsConsentView(onDecisionMade = ::finish, onDismissed = ::finish, showSheet = true)
        }
    }
}
