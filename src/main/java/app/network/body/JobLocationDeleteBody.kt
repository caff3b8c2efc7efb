package app.network.body

import com.stepstone.base.network.generic.QueryBody

/** The mutation deleting a job location of the work preferences. */
class JobLocationDeleteBody(id: Int, query: String) : QueryBody(query, id)
