/*
 * Maps the page's bridge event names to constants.
 */
package my

/** The job ad page's bridge messages, by the event name the page sends. */
enum class JobAdEvent(val eventName: String) {
    /**
     * Each eventName must match the text the page sends exactly.
     */
    JOB_AD_CONTENT_LOADED("jobAdContentLoaded"),
    JOB_AD_OPEN_LOGIN("jobAdOpenLogin"),
    JOB_AD_OPEN_JOB_CLICKED("jobAdOpenJobClicked"),
}

/** The data of a job ad page's message. */
data class JobAdEventData(val url: String?)
