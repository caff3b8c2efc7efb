/*
 * Logs out on the server, then clears the WebView session cookies.
 */
package authorization

import android.webkit.CookieManager
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Ends the legacy web session: the server's logout, then the web views' session cookies are dropped. */
class LegacyAuthorizationService(private val host: SCDefaultHostRequestComponent) {

    /** [journeyPoint] is the page the logout was made for. */
    @Throws(LegacyAuthorizationErrors.LegacyAuthorizationException::class)
    suspend fun logout(journeyPoint: String?) {
        withContext(Dispatchers.IO) {
            try {
                // Plain concatenation, so baseUrl must end with a slash.
                val connection = URL(host.baseUrl + "oauth/logout").openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                // A null journeyPoint is sent as an empty value; spaces are encoded as "+".
                connection.outputStream.use { it.write("journeyPoint=${URLEncoder.encode(journeyPoint.orEmpty(), "UTF-8")}".toByteArray()) }
                // Reading the status sends the request and waits for the answer.
                val status = connection.responseCode
                connection.disconnect()
                // This is not an IOException, so it passes the catch below unchanged; a 401, for
                // example, reaches the caller as "Logout answered 401".
                if (status !in 200..299) throw LegacyAuthorizationErrors.LegacyAuthorizationException("Logout answered $status")
            } catch (e: IOException) {
                throw LegacyAuthorizationErrors.LegacyAuthorizationException("Logout failed", e)
            }
        }
        // Reached only after a 2xx answer; any throw above leaves the cookies in place.
        CookieManager.getInstance().removeSessionCookies(null)
    }
}
