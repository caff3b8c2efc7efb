package reporting

/**
 * One of the three that the alert use cases are handed with SCRxFactory, as the app's use cases
 * are; no file calls a member of it.
 */
class ErrorReporter
