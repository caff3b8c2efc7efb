/*
 * Runs one attachment round trip against the StubServer rule. A five-byte file is written to the
 * app's cache and uploaded with a progress callback, then listed, downloaded and deleted, each
 * step reading the server state the previous one left.
 */
package app.network.request

import android.net.Uri
import app.repository.AppPreferences
import com.stepstone.base.network.factory.SCRequestFactory
import di.ServiceLocator
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testutil.Api
import testutil.StubServer

@RunWith(RobolectricTestRunner::class)
class AttachmentsRequestsTest {

    @get:Rule
    val server = StubServer()
    private val factory get() = ServiceLocator.getInstance(SCRequestFactory::class.java)

    @Test
    fun uploadsListsGetsAndDeletesAnAttachment() {
        Api.logIn()
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "cv.txt").apply { writeText("My CV") }
        // Set by the upload's progress callback to the byte count it reports; the file holds five
        // bytes, so 5 is expected.
        var written = 0L

        val uploaded = Api.execute(factory.createFileUploadRequest(Uri.fromFile(file), "CV") { done, _ -> written = done }).data!!
        assertEquals(listOf("cv.txt", "CV", 5L, 5L), listOf(uploaded.name, uploaded.type, uploaded.size, written))
        assertEquals(listOf(uploaded.id), Api.execute(factory.createGetAttachmentsListRequest()).data?.attachments?.map { it.id })
        // The attachment body comes back as bytes and is decoded as UTF-8 before the comparison.
        assertEquals("My CV", String(Api.execute(factory.createGetAttachmentRequest(uploaded.id!!)).data))

        // The delete's response is ignored; the empty list read afterwards is what shows that the
        // delete worked.
        Api.execute(factory.createAttachmentDeleteRequest(uploaded.id!!))
        assertEquals(0, Api.execute(factory.createGetAttachmentsListRequest()).data?.attachments?.size)
    }
}
