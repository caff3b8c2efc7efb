package attachmentdomain

/** An attachment upload. */
object AttachmentUpload {
    /** What the uploaded file is: the CV or another attachment. */
    enum class UploadMode { CV, ATTACHMENT }
}
