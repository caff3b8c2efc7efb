package coverletter

import java.io.Serializable

/** The job that a cover letter is written for, handed to the generator as the extra "jobInfo". */
data class JobInfo(
    val listingId: String,
    val companyName: String,
    val jobTitle: String,
    val jobDescription: String,
) : Serializable
