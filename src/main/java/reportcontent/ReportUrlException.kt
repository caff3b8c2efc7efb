package reportcontent

/** No report URL can be made for the listing. */
class ReportUrlException(message: String) : Exception(message)
