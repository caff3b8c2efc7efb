package entity

/** The data of the JobDetails answer. */
class JobDetailsData
