package fy

import android.net.Uri

/** The result-list page to load. */
data class ResultListRequest(val url: Uri)
