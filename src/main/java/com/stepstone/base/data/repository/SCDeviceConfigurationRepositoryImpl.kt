/*
 * Answers the ConnectivityState queries purely from bundled resource values, read through the
 * application's Resources on first use, so no live network state is consulted.
 */
package com.stepstone.base.data.repository

import android.app.Application
import android.content.res.Resources
import app.repository.ConnectivityState
import resources.R
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SCDeviceConfigurationRepositoryImpl @Inject constructor(
        application: Application
) : ConnectivityState {

    private val resources: Resources by lazy { application.resources }

    override fun isOnline(): Boolean = screenType == 2

    override fun isMetered(): Boolean = resources.getBoolean(R.bool.sc_configuration_is_tablet)

    /**
     * Always the negation of isMetered, so exactly one of the two is true.
     */
    override fun isRoaming(): Boolean = !isMetered()

    val screenType: Int
        get() = resources.getInteger(R.integer.sc_configuration_screen_type)
}
