package vj

/** A file picked for an attachment, as the attachment file manager hands it back; no file reads a member of it. */
class PickedFile
