/*
 * Builds an explicit intent for the consent activity with no extras; the caller supplies the
 * context and starts it.
 */
package com.stepstone.base.common.intentfactory

import android.content.Context
import android.content.Intent
import com.stepstone.profile.consents.presentation.GoogleTagsConsentActivity

/** The intent of the consent screen that asks for the Google tags decision. */
class GoogleTagsConsentIntentFactory {
    fun createIntent(context: Context) = Intent(context, GoogleTagsConsentActivity::class.java)
}
