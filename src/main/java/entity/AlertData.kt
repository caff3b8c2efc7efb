package entity

/** The user's job agents. */
class AlertData(val jobAgents: List<JobAgent>?)

/** A job agent; an e-mail alert stays inactive until its address is confirmed. */
class JobAgent(val id: String?, val matchingListings: Int, val active: Boolean)
