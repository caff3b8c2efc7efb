package request

/** Built by SCRequestFactory; nothing sends it yet. */
class EducationRequest(educationItemModel: com.stepstone.base.domain.model.SCEducationItemModel, requestComponentsHolder: components.RequestComponentsHolder<*, *>)
