package tracking

/** Tracks what happens to one listing. */
interface Tracker
