package com.stepstone.base.util

/** Locale strings as the server reads them: language_COUNTRY. */
class SCLocaleUtil {
    fun toLocaleString(language: String, countryCode: String): String = "${language}_${countryCode.uppercase()}"
}
