package entity

/** The user's job agents. */
class AlertData(val jobAgents: List<JobAgent>?)

class JobAgent(val id: String?, val matchingListings: Int)
