/*
 * Builds the address the result list web page is loaded from and wraps it in a ResultListRequest.
 * The host and protocol come from the configuration and the locale from the localization
 * repository; everything else in the address is fixed.
 */
package com.stepstone.resultlist.repository.networking

import android.net.Uri
import config.HostConfig
import fy.ResultListRequest
import oy.HarmonizeUriBuilder
import javax.inject.Inject
import xw.LocalizationRepository

class ResultListNetworkRepository @Inject constructor(
    private val localizationRepository: LocalizationRepository,
    private val hostConfig: HostConfig,
) {

    suspend fun buildRequest(): ResultListRequest {
        // The address parts are set through a HarmonizeUriBuilder that wraps this Uri.Builder, and
        // build() is called only after the whole block has run. This means every part is in place
        // before the Uri is made.
        val resultListUri = Uri.Builder().apply {
            HarmonizeUriBuilder(this).apply {
                setProtocol(hostConfig.harmonizeHost.protocol)
                setHost(hostConfig.harmonizeHost.host)
                // The path, the radius of 30 and consentGiven are constants, so each call asks for
                // the same search. Only the host, protocol and locale can differ between calls.
                setPath(listOf("jobs", "developer", "in-berlin"))
                setQueryParameters(
                    mapOf(
                        "radius" to "30",
                        "locale" to localizationRepository.locale,
                        "consentGiven" to "true",
                    )
                )
            }
        }.build()

        return ResultListRequest(
            url = resultListUri,
        )
    }
}
