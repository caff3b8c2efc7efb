// Part of the stand-in for the web-log SDK core (stubs/weblogs), which no registry serves under these
// names: written from the calls of app.weblogs, it stores JSON events as batch files and uploads them.
package core

import android.os.Build

/** The device the SDK runs on, as the uploader names it in its user agent. */
class AndroidInfoProvider {
    val osVersion: String get() = Build.VERSION.RELEASE
    val deviceModel: String get() = Build.MODEL
    val deviceBuildId: String get() = Build.ID
}
