package app.network.body

import com.stepstone.base.network.generic.QueryBody
import com.stepstone.base.domain.model.WorkExperienceModel

/** The mutation creating a work experience. */
class WorkExperienceCreateBody(model: WorkExperienceModel, query: String) : QueryBody(query, model.position, model.startDate, model.endDate, model.companyName, model.isCurrentJob)
