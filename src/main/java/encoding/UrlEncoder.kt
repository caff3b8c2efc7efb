/*
 * Percent-encodes text with UTF-8; spaces become '+'.
 */
package encoding

import java.net.URLEncoder

object UrlEncoder {
    fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")
}
