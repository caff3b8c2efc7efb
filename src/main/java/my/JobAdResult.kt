package my

import android.net.Uri

/** The job ad page the web view loads and the link that shares it. */
data class JobAdResult(val uri: Uri, val shareLink: String)
