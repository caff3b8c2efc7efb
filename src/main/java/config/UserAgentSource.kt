package config

import android.app.Application
import android.webkit.WebSettings

/** The user agent the app's web views send: the system web view's own, with the app's name and version. */
class UserAgentSource(private val application: Application) {

    fun getUserAgent(): String {
        val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
        return "${WebSettings.getDefaultUserAgent(application)} ${application.packageName}/${packageInfo.versionName}"
    }
}
