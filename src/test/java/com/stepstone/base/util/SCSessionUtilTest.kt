/*
 * Checks that the session util stores and returns the login tokens, the login method and the
 * timestamp, and that clearSession wipes them. The email is set first so the test can show that it
 * survives clearing. Smart lock is expected to read as enabled only once a session has been saved.
 */
package com.stepstone.base.util

import app.repository.AppPreferences
import app.repository.LoginMethodStore
import di.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SCSessionUtilTest {

    @Test
    fun aStoredSessionIsReadBackAndClearingItLeavesNoTokensAndTheEmailAlone() {
        val session = ServiceLocator.getInstance(SCSessionUtil::class.java)
        val preferences = ServiceLocator.getInstance(AppPreferences::class.java)
        preferences.setEmail("ada@example.com")
        // Before any session is saved, an email alone does not enable smart lock.
        assertFalse(session.isSmartLockEnabled())

        session.saveLoginHint("access-1")
        session.saveLoginIdentifier("refresh-1")
        session.saveLoginTimestamp(1_000L)
        session.saveLoginMethod(LoginMethodStore.LoginMethod.MAGIC_LINK)
        session.saveHarmonizedAuthorizationToken("harmonised-1", 60_000L)

        assertTrue(session.isSmartLockEnabled())
        assertEquals("access-1", session.getAccessToken())
        assertEquals("refresh-1", session.getRefreshToken())
        assertEquals(LoginMethodStore.LoginMethod.MAGIC_LINK, session.getLoginType())
        // The login timestamp is read back through the preferences rather than the session util,
        // and clearing resets it to 0.
        assertEquals(1_000L, preferences.lastLoginTimeValue)
        assertEquals("harmonised-1", session.getHarmonizedAuthorizationToken())

        session.clearSession()

        assertNull(session.getAccessToken())
        assertNull(session.getRefreshToken())
        assertNull(session.getHarmonizedAuthorizationToken())
        assertEquals(0L, preferences.lastLoginTimeValue)
        assertEquals("ada@example.com", preferences.email)
    }
}
