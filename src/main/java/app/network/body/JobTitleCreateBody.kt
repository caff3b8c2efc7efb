package app.network.body

import com.stepstone.base.network.generic.QueryBody

/** The mutation creating a job title of the work preferences. */
class JobTitleCreateBody(name: String, query: String) : QueryBody(query, name)
