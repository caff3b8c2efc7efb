package body

import com.stepstone.base.network.generic.QueryBody

/** The mutation deleting a job title of the work preferences. */
class DeleteWorkPreferencesJobTitleBody(id: Int, query: String) : QueryBody(query, id)
