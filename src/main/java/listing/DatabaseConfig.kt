package listing

import android.net.Uri

/** Answers which country a job link belongs to. */
interface DatabaseConfig {
    fun isCurrentCountryUri(uri: Uri): Boolean
    fun getCountryName(uri: Uri): String
}
