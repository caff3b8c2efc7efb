/*
 * Tests the web logs feature as it is set up at app start. Events go through the persistence
 * strategy of WebLogsFeatureFactory into batch files in the cache's web-logs folder. Batches are
 * later uploaded to the logs endpoint of the StubServer and then removed. Writes run on the
 * persistence executor of SdkCore, so write() waits for that executor before any file is read. The
 * tests cover the upload's client token, source, SDK version and event array, encryption of stored
 * batches through LocalDataEncryption, and what happens without consent or when the endpoint
 * refuses a batch.
 */
package app.weblogs

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import configuration.Configuration
import core.SdkCore
import encryption.LocalDataEncryption
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testutil.Screen
import testutil.StubServer

/** The web-view logs feature as the Application registers it, uploading to the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class WebLogsFeatureTest {

    @get:Rule
    val server = StubServer()

    private val folder get() = File(RuntimeEnvironment.getApplication().cacheDir, "web-logs")

    /**
     * listFiles gives null when the folder does not exist, and that is read as no batches.
     */
    private fun batchFiles() = folder.listFiles().orEmpty().toList()

    private fun event(message: String) = JsonObject().apply { addProperty("message", message); addProperty("status", "info") }

    private fun write(vararg events: JsonObject) {
        events.forEach { WebLogsFeatureFactory.persistenceStrategy.write(it) }
        // Waits on an empty task queued on the persistence executor after the writes, before the
        // test looks at the files.
        SdkCore.persistenceExecutorService.submit {}.get()
    }

    @Test
    fun eventsLandInABatchFileThatIsSentWithTheClientsNamesAndThenRemoved() {
        write(event("page loaded"), event("script error"))

        assertEquals(1, batchFiles().size)
        assertTrue(batchFiles()[0].readText().contains("\"message\":\"page loaded\""))

        // Waits up to 15 seconds for the upload to arrive and the batch file to be deleted; the
        // two events travel together in one batch.
        assertTrue(Screen.idleUntil(15_000) { server.api.logBatches().isNotEmpty() && batchFiles().isEmpty() })
        val batch = server.api.logBatches().single()
        assertEquals("android-web-logs", batch.clientToken())
        assertEquals("android", batch.source())
        assertEquals(SdkCore.sdkVersion, batch.sdkVersion())
        // Both events arrive as one JSON array in the order written, compared as parsed JSON
        // rather than as text.
        assertEquals(JsonParser.parseString("[${event("page loaded")},${event("script error")}]"), batch.events())
    }

    @Test
    fun theLocalDataEncryptionIsHandedOnToTheBatchFiles() {
        val reversing = object : LocalDataEncryption {
            override fun encrypt(data: ByteArray) = data.reversedArray()
            override fun decrypt(data: ByteArray) = data.reversedArray()
        }
        // Initialises the SDK and then the feature again, so the feature takes up the reversing
        // encryption; the logs URL is built from the server's base URL.
        SdkCore.initialize("android-web-logs", localDataEncryption = reversing)
        WebLogsFeatureFactory.initialize(
            RuntimeEnvironment.getApplication(),
            Configuration.Feature.WebLogs { server.api.baseUrl() + "api/v2/logs" }
        )

        write(event("page loaded"))

        val stored = batchFiles().single().readText()
        assertFalse(stored.contains("page loaded"))
        // The reversing encryption stores the bytes backwards, so the message is reversed on disk,
        // while the server receives it in its decrypted form.
        assertTrue(stored.contains("dedaol egap"))
        assertTrue(Screen.idleUntil(15_000) { server.api.logBatches().isNotEmpty() })
        assertEquals(JsonParser.parseString("[${event("page loaded")}]"), server.api.logBatches().single().events())
    }

    @Test
    fun nothingIsStoredWithoutConsentAndABatchTheEndpointRefusesIsKept() {
        // With consent withdrawn, the write stores nothing and no batch file appears.
        SdkCore.consentProvider.isGranted = false
        write(event("page loaded"))
        assertTrue(batchFiles().isEmpty())

        SdkCore.consentProvider.isGranted = true
        // An empty client token is set; the direct upload of the stored batch is then expected to
        // be refused, with uploadNextBatch giving false, the file kept and no batch recorded by
        // the server.
        SdkCore.initialize("")
        write(event("page loaded"))
        Thread.sleep(2_100)
        assertFalse(WebLogsFeatureFactory.uploadNextBatch())
        assertEquals(1, batchFiles().size)
        assertTrue(server.api.logBatches().isEmpty())
    }
}
