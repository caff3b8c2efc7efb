package fy

/** What a result-list bridge message carries: the job ad's id and the search's what and where texts. */
data class ResultListEventData(val jobAdID: String?, val whatText: String?, val whereText: String?)
