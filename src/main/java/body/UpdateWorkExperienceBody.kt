package body

import com.stepstone.base.network.generic.QueryBody
import com.stepstone.base.domain.model.WorkExperienceModel

/** The mutation updating a work experience. */
class UpdateWorkExperienceBody(model: WorkExperienceModel, query: String) : QueryBody(query, model.id, model.position, model.startDate, model.endDate, model.companyName, model.isCurrentJob)
