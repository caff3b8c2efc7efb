package request

/** Built by SCRequestFactory; nothing sends it yet. */
class SkillByNameRequest(skillName: String, requestComponentsHolder: components.RequestComponentsHolder<*, *>)
