package search

/** The kind of result list a tracked scroll happened in. */
enum class ResultListScreenType
