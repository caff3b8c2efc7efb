/*
 * Builds two addresses for one job ad on the configured host: the page the app loads and a link
 * for sharing. Both use the job-ad path with the ad ID, plus the source and locale values. Only
 * the loaded page also carries partialView and consentGiven.
 */
package com.stepstone.search.jobad.jobad.repository.networking

import android.net.Uri
import config.HostConfig
import javax.inject.Inject
import my.JobAdResult
import oy.HarmonizeUriBuilder
import xw.LocalizationRepository

class JobAdNetworkRepository @Inject constructor(
    private val localizationRepository: LocalizationRepository,
    private val hostConfig: HostConfig,
) {

    /**
     * Only puts addresses together; nothing in this method waits on I/O. isDescriptionOnly becomes
     * the text "true" or "false", so passing true gives partialView=true.
     */
    fun fetchJobAd(jobAdID: String, isDescriptionOnly: Boolean): JobAdResult {
        val jobAdUri = Uri.Builder().apply {
            HarmonizeUriBuilder(this).apply {
                setProtocol(hostConfig.harmonizeHost.protocol)
                setHost(hostConfig.harmonizeHost.host)
                setPath(listOf("job-ad", jobAdID))
                setQueryParameters(
                    mapOf(
                        "partialView" to isDescriptionOnly.toString(),
                        "source" to "mobile-app",
                        "locale" to localizationRepository.locale,
                        "consentGiven" to "true",
                    )
                )
            }
        }.build()

        // The share link leaves out partialView and consentGiven. As a result it does not depend
        // on isDescriptionOnly, and the same ad ID and locale always give the same link.
        val shareUri = Uri.Builder().apply {
            HarmonizeUriBuilder(this).apply {
                setProtocol(hostConfig.harmonizeHost.protocol)
                setHost(hostConfig.harmonizeHost.host)
                setPath(listOf("job-ad", jobAdID))
                setQueryParameters(
                    mapOf(
                        "source" to "mobile-app",
                        "locale" to localizationRepository.locale,
                    )
                )
            }
        }.build()

        return JobAdResult(
            uri = jobAdUri,
            shareLink = shareUri.toString(),
        )
    }
}
