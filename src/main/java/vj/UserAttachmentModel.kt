package vj

/** An attachment of the user's profile, as the attachment interfaces name it; no file reads a member of it. */
class UserAttachmentModel
