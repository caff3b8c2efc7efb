package app.network.body

import com.stepstone.base.network.generic.QueryBody

/** The query of the catalogue languages matching a keyword. */
class LanguageSearchBody(keyword: String, excludedIds: List<String>, query: String) : QueryBody(query, keyword, excludedIds.joinToString(","))
