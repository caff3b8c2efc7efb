// Part of the stand-in for the web-log SDK core (stubs/weblogs), which no registry serves under these
// names: written from the calls of app.weblogs, it stores JSON events as batch files and uploads them.
package core

import consent.ConsentProvider
import encryption.LocalDataEncryption
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import okhttp3.OkHttpClient

/**
 * What the web-log SDK's features share: the client's identity, the user's consent, the local data
 * encryption, the executors they store and upload on and the HTTP client. [initialize] sets it up
 * before any feature is registered.
 */
object SdkCore {

    val sdkVersion = "1.0.0"

    var clientToken: String = ""
        private set
    var sourceName: String = "android"
        private set
    var consentProvider = ConsentProvider()
        private set
    var localDataEncryption: LocalDataEncryption? = null

    val persistenceExecutorService: ExecutorService = Executors.newSingleThreadExecutor { daemon(it, "web-logs-persistence") }
    val uploadExecutorService: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { daemon(it, "web-logs-upload") }
    val okHttpClient: OkHttpClient by lazy { OkHttpClient() }
    val androidInfoProvider = AndroidInfoProvider()

    fun initialize(clientToken: String, consentProvider: ConsentProvider = ConsentProvider(), localDataEncryption: LocalDataEncryption? = null) {
        this.clientToken = clientToken
        this.consentProvider = consentProvider
        this.localDataEncryption = localDataEncryption
    }

    private fun daemon(runnable: Runnable, name: String) = Thread(runnable, name).apply { isDaemon = true }
}
