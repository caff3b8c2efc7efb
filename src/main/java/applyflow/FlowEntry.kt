package applyflow

/** Where the apply flow of a job starts. */
data class FlowEntry(val url: String)
