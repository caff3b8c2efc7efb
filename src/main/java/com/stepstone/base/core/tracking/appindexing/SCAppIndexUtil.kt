/*
 * Decides whether a launch referrer is the search app's android-app URI, which is how a launch
 * from app-indexing results is detected.
 */
package com.stepstone.base.core.tracking.appindexing

import android.net.Uri

/** Tells a launch from the search app's app-indexing results by the referrer the system hands the activity. */
class SCAppIndexUtil {

    /**
     * A null referrer makes the scheme check false, and the host is compared only when the scheme
     * matches.
     */
    fun isAppIndexingReferrer(referrer: Uri?): Boolean =
        referrer?.scheme == ANDROID_APP_SCHEME && referrer.host == SEARCH_APP_PACKAGE

    private companion object {
        const val ANDROID_APP_SCHEME = "android-app"
        const val SEARCH_APP_PACKAGE = "com.google.android.googlequicksearchbox"
    }
}
