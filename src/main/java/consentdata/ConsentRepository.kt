/*
 * Keeps the Google tags consent in a private preferences file.
 */
package consentdata

import android.app.Application
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Stores the user's consent decisions on the device. */
class ConsentRepository(application: Application) {

    private val preferences = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Any stored value, granted or refused, counts as a decision.
     */
    fun hasGoogleTagsDecision(): Boolean = preferences.contains(GOOGLE_TAGS_CONSENT)

    suspend fun saveGoogleTagsConsent(granted: Boolean) = withContext(Dispatchers.IO) {
        // commit writes synchronously, hence the IO dispatcher; its Boolean result, true when the
        // write succeeded, is returned.
        preferences.edit().putBoolean(GOOGLE_TAGS_CONSENT, granted).commit()
    }

    private companion object {
        const val PREFERENCES_NAME = "consents"
        const val GOOGLE_TAGS_CONSENT = "googleTagsConsent"
    }
}
