/*
 * Exercises the attachment upload use case against the stub server. A valid file is sent, its
 * returned URL points at the server's attachment endpoint, the file is copied into app storage
 * under its mode with the URL stored in preferences, and one tracking event is sent per mode.
 * Rejections by size and a failed upload are checked to leave the server, disk and tracker
 * untouched. Uploads go through Api.blocking, so the suspend call runs off the main thread while
 * the main looper keeps delivering responses.
 */
package com.stepstone.profile.attachments.usecase

import attachmentdomain.AttachmentError
import attachmentdomain.AttachmentUpload.UploadMode
import attachmentstorage.AttachmentsLocalRepository
import attachmenttracking.AttachmentsTrackingRepository
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.profile.attachments.repository.networking.AttachmentsNetworkingRepository
import di.ServiceLocator
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import profilecore.ProfileConfig
import testutil.Api
import testutil.StubServer

@RunWith(RobolectricTestRunner::class)
class UploadAttachmentUseCaseTest {

    @get:Rule
    val server = StubServer()
    private val app get() = RuntimeEnvironment.getApplication()
    private val useCase get() = ServiceLocator.getInstance(UploadAttachmentUseCase::class.java)
    /**
     * Only tracker records mentioning Upload are kept, so unrelated events from login or startup
     * do not affect the comparisons.
     */
    private val tracked get() = ServiceLocator.getInstance(SCTrackerManager::class.java).records.filter { "Upload" in it }

    /**
     * Fills the file with size bytes of 'a' in the cache dir, so size sets exactly the length the
     * use case checks.
     */
    private fun file(name: String, size: Int) = File(app.cacheDir, name).apply { writeBytes(ByteArray(size) { 'a'.code.toByte() }) }

    private fun upload(file: File?, mode: UploadMode, case: UploadAttachmentUseCase = useCase) =
        Api.blocking { runBlocking { case.execute(file, mode, false) } }

    /**
     * Lists what the server holds; used both to match returned URLs to ids and to prove nothing
     * was sent.
     */
    private fun serverAttachments() = Api.execute(
        ServiceLocator.getInstance(SCRequestFactory::class.java).createGetAttachmentsListRequest()
    ).data?.attachments.orEmpty()

    @Test
    fun uploadsSavesAndTracksByMode() {
        Api.logIn()

        // A file of exactly the 5 MB limit is taken.
        val cvUrl = upload(file("cv.pdf", 5 * 1024 * 1024), UploadMode.CV).getOrThrow()
        val letterUrl = upload(file("letter.pdf", 7), UploadMode.ATTACHMENT).getOrThrow()

        val ids = serverAttachments().map { it.id }
        // The two URLs follow upload order and are built from the server's base URL and each
        // attachment id.
        assertEquals(ids.map { "${server.api.baseUrl()}attachments/$it/get" }, listOf(cvUrl, letterUrl))
        val savedCv = File(app.filesDir, "attachments/CV/cv.pdf")
        assertEquals(5L * 1024 * 1024, savedCv.length())
        // The saved copy's path is the preference key and the returned URL its value.
        assertEquals(cvUrl, app.getSharedPreferences("attachments", 0).getString(savedCv.path, null))
        assertTrue(File(app.filesDir, "attachments/ATTACHMENT/letter.pdf").exists())
        assertEquals(listOf("event CV Uploaded {}", "event Attachment Uploaded {}"), tracked)
    }

    @Test
    fun emptyOversizedMissingAndUnlimitedFilesFailAsInvalidSizeWithNothingSent() {
        Api.logIn()
        // Built by hand with maxFileSizeMb null; the test expects a missing limit to reject every
        // file rather than accept all.
        val noLimit = UploadAttachmentUseCase(
            ServiceLocator.getInstance(AttachmentsNetworkingRepository::class.java),
            ServiceLocator.getInstance(AttachmentsTrackingRepository::class.java),
            ProfileConfig(maxFileSizeMb = null),
            ServiceLocator.getInstance(AttachmentsLocalRepository::class.java),
        )

        // The oversized file is one byte over 5 * 1024 * 1024, so it fails where the exact limit
        // passed.
        val results = listOf(
            upload(file("empty.pdf", 0), UploadMode.CV),
            upload(file("big.pdf", 5 * 1024 * 1024 + 1), UploadMode.CV),
            upload(null, UploadMode.ATTACHMENT),
            upload(file("cv.pdf", 5), UploadMode.CV, noLimit),
        )

        // All four, the null file included, fail with the same InvalidSize error.
        assertEquals(List(4) { AttachmentError.InvalidSize }, results.map { it.exceptionOrNull() })
        assertEquals(0, serverAttachments().size)
        assertEquals(emptyList<String>(), tracked)
    }

    @Test
    fun aFailedUploadIsNeitherSavedNorTracked() {
        // Unlike the other tests there is no logIn here; the upload fails, and the checks below
        // show no attachments folder was created and nothing was tracked.
        val result = upload(file("cv.pdf", 5), UploadMode.CV)

        assertTrue(result.isFailure)
        assertFalse(File(app.filesDir, "attachments").exists())
        assertEquals(emptyList<String>(), tracked)
    }
}
