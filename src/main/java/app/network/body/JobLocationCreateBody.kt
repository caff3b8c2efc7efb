package app.network.body

import com.stepstone.base.network.generic.QueryBody

/** The mutation creating a job location of the work preferences. */
class JobLocationCreateBody(name: String, query: String) : QueryBody(query, name)
