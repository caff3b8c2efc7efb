package app.urlutil

import java.net.URL

/**
 * Returns the second segment of the URL path, or an empty string when there is none.
 */
fun URL.facadeVersion(): String {
    // A path of "/v2/jobs" splits into "", "v2", "jobs", so index 1 is "v2"; an empty path splits
    // into one element and gives "".
    val pathSegments = path.split("/")
    return if (pathSegments.lastIndex >= 1) pathSegments[1] else ""
}
