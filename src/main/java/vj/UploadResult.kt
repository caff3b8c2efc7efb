package vj

/** The result of an attachment upload, as the attachment file manager hands it back; no file reads a member of it. */
class UploadResult
