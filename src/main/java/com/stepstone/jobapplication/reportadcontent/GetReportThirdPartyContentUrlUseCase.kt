/*
 * Builds the report page URL from the harmonised host's base URL, refusing a blank listing id with
 * a ReportUrlException.
 */
package com.stepstone.jobapplication.reportadcontent

import android.net.Uri
import com.stepstone.base.network.request.component.host.HarmonisedHostRequestComponent
import reportcontent.ReportUrlException

/** The web page, on the harmonised host, where a user reports a listing's content. */
class GetReportThirdPartyContentUrlUseCase(private val hostComponent: HarmonisedHostRequestComponent) {

    /** With [isReportJobAdListEnabled] the page offers the list of report reasons. */
    fun getUrl(listingId: String, isReportJobAdListEnabled: Boolean): String {
        if (listingId.isBlank()) throw ReportUrlException("No listing id to report")
        // Appends the path segment as is and encodes the query values: listing 42 with the list
        // enabled gives <base>/report-content?jobId=42&view=list.
        return Uri.parse(hostComponent.baseUrl).buildUpon()
            .appendEncodedPath("report-content")
            .appendQueryParameter("jobId", listingId)
            .apply { if (isReportJobAdListEnabled) appendQueryParameter("view", "list") }
            .build().toString()
    }
}
