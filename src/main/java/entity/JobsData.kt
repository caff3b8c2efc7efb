package entity

/** The data of the Jobs answer. */
class JobsData
