package com.stepstone.base.data.service

import android.app.Application
import android.net.Uri
import app.repository.AppPreferences
import com.stepstone.base.R
import java.util.Locale
import listing.DatabaseConfig

/**
 * A job link's country is its host's top-level domain ("www.example.at" is in "at"); the app's
 * country is the one chosen in the app, else the default country.
 */
class SCDeepLinkingServiceImpl(private val application: Application, private val preferences: AppPreferences) : DatabaseConfig {

    override fun isCurrentCountryUri(uri: Uri) = countryOf(uri) == currentCountry()

    override fun getCountryName(uri: Uri): String = Locale("", countryOf(uri)).displayCountry

    private fun countryOf(uri: Uri) = uri.host.orEmpty().substringAfterLast('.').lowercase(Locale.ROOT)

    private fun currentCountry() =
        preferences.appCountryCode.ifBlank { application.getString(R.string.sc_settings_default_country) }.lowercase(Locale.ROOT)
}
