package body

import com.stepstone.base.network.generic.QueryBody

/** The mutation deleting a work experience. */
class DeleteWorkExperienceBody(id: Int, query: String) : QueryBody(query, id)
