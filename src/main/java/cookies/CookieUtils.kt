/*
 * Splits the cookie string on ";" and each part at its first "=", dropping parts without one; a
 * repeated name keeps its last value.
 */
package cookies

import android.webkit.CookieManager

object CookieUtils {

    /** The cookies [cookieManager] holds for [url], by name. */
    fun parseCookies(cookieManager: CookieManager, url: String): Map<String, String> =
        cookieManager.getCookie(url).orEmpty().split(";").mapNotNull { cookie ->
            cookie.split("=", limit = 2).takeIf { it.size == 2 }?.let { it[0].trim() to it[1].trim() }
        }.toMap()
}
