package hf

/** An update of the search on screen that waits until the results are shown again. */
class PendingUpdate
