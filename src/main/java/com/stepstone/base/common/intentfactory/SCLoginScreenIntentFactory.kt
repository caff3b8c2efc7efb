/*
 * Builds an explicit login intent on the application context; the entry point travels as a
 * Serializable extra under the login activity's key, so the screen can read why it opened.
 */
package com.stepstone.base.common.intentfactory

import android.app.Application
import android.content.Intent
import com.stepstone.base.common.entrypoint.SCLoginFlowEntryPoint
import com.stepstone.feature.login.presentation.view.LoginActivity

/** Opens the login screen for [SCLoginFlowEntryPoint]; a successful login returns result 1004. */
class SCLoginScreenIntentFactory(private val application: Application) {

    fun createIntent(entryPoint: SCLoginFlowEntryPoint): Intent =
        Intent(application, LoginActivity::class.java).putExtra(LoginActivity.EXTRA_ENTRY_POINT, entryPoint)
}
