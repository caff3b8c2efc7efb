/*
 * Appends the package name, after a space, to the default user agent that WebSettings gives; the
 * value is read anew on each call.
 */
package config

import android.app.Application
import android.webkit.WebSettings

/** The user agent the app's web views send: the system web view's own, with the app's package name. */
class UserAgentSource(private val application: Application) {

    fun getUserAgent(): String = "${WebSettings.getDefaultUserAgent(application)} ${application.packageName}"
}
