package model

/** A job ad as the app keeps and shows it; [serverId] is the job board's id of the ad. */
data class Listing(
    val serverId: String,
    val countryCode: String? = null,
    val title: String? = null,
    val companyName: String? = null,
    val description: String? = null,
    val url: String? = null,
    val companyId: Long? = null,
    val categoryId: String? = null,
    val adType: String? = null,
    val position: Int? = null,
    val source: ListingSource? = null,
    val infoMessage: String? = null,
)
