package entity

/** A listing's details by its server id. */
class JobDetailsData(
    val id: String?,
    val title: String?,
    val companyName: String?,
    val location: String?,
    val description: String?,
    val skills: List<String>?,
)
