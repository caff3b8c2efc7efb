package body

import com.stepstone.base.network.generic.QueryBody

/** The mutation deleting a language of the profile. */
class DeleteLanguageBody(id: Int, query: String) : QueryBody(query, id)
