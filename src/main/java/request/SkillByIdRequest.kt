package request

/** Built by SCRequestFactory; nothing sends it yet. */
class SkillByIdRequest(skillId: String, requestComponentsHolder: components.RequestComponentsHolder<*, *>)
