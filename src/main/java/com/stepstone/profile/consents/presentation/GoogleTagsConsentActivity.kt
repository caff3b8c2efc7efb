package com.stepstone.profile.consents.presentation

import androidx.activity.ComponentActivity

/** Hosts the consent screen that every SCActivity starts while no Google tags decision is stored. */
class GoogleTagsConsentActivity : ComponentActivity()
