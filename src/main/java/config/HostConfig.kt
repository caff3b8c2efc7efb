/*
 * Derives a host from the harmonised base URL.
 */
package config

import android.net.Uri
import com.stepstone.base.network.request.component.host.HarmonisedHostRequestComponent

/** The hosts the web views load from; the harmonised host is read from the hosts setting. */
class HostConfig(private val harmonisedHost: HarmonisedHostRequestComponent) {

    /**
     * Parsed again on each read. The path is dropped, a port stays in the host, and a missing
     * scheme or authority gives an empty string.
     */
    val harmonizeHost: Host
        get() = Uri.parse(harmonisedHost.baseUrl).let { Host(it.scheme.orEmpty(), it.encodedAuthority.orEmpty()) }

    /** A host ([host] with its port, if any) and the protocol it is reached by. */
    data class Host(val protocol: String, val host: String) {
        override fun toString() = "$protocol://$host"
    }
}
