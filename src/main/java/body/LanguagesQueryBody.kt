package body

import com.stepstone.base.network.generic.QueryBody

/** A profile query without arguments. */
class LanguagesQueryBody(query: String) : QueryBody(query)
