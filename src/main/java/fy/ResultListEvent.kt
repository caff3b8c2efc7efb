package fy

/** The bridge messages that the result-list page sends, by their event names. */
enum class ResultListEvent(val eventName: String) {
    /** A job ad was shown in the list. */
    IMPRESSION("resultListImpression"),

    /** A job ad was clicked: its details open. */
    JOB_CLICK("resultListJobClick"),

    /** The login banner was clicked: the login flow opens. */
    LOGIN_BANNER_CLICK("resultListLoginBannerClick"),
}
