/*
 * Refusal reasons extend Exception, so they can be thrown and caught.
 */
package attachmentdomain

/** Why an attachment was refused. */
sealed class AttachmentError : Exception() {
    object InvalidSize : AttachmentError()
}
