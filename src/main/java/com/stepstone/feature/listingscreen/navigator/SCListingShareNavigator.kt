/*
 * Sends a plain-text share intent through the system chooser, using the title as both subject and
 * chooser heading and the text as the body.
 */
package com.stepstone.feature.listingscreen.navigator

import android.content.Context
import android.content.Intent

/** Opens the system's share chooser for a listing's share title and text. */
class SCListingShareNavigator {

    fun share(context: Context, title: String?, text: String) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, text)
        // A null title leaves both the subject and the chooser heading unset.
        context.startActivity(Intent.createChooser(send, title))
    }
}
