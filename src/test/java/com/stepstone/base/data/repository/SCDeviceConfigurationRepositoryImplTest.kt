/*
 * Reads the three flags of `ConnectivityState` under a small screen, then changes the device
 * qualifiers to a large screen and reads them again. Each flag must take the opposite value, so
 * the state must be read live and not cached at creation.
 */
package com.stepstone.base.data.repository

import app.repository.ConnectivityState
import di.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class SCDeviceConfigurationRepositoryImplTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun tabletAndScreenTypeFollowTheSmallestWidth() {
        val configuration = ServiceLocator.getInstance(ConnectivityState::class.java)
        assertEquals(listOf(false, true, false), listOf(configuration.isMetered(), configuration.isRoaming(), configuration.isOnline()))

        // The same instance is read again after the change, so its results must follow the new
        // configuration.
        RuntimeEnvironment.setQualifiers("w800dp-h1280dp")

        assertEquals(listOf(true, false, true), listOf(configuration.isMetered(), configuration.isRoaming(), configuration.isOnline()))
    }
}
