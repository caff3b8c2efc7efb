package vj

/** A listing kept in a selection, as the listing stores name it; no file reads a member of it. */
class SelectedListing
