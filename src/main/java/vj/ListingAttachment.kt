package vj

/** An attachment chosen for a listing's application, as the attachment interfaces name it; no file reads a member of it. */
class ListingAttachment
