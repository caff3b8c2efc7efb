package request

/** Built by SCRequestFactory; nothing sends it yet. */
class SkillsRequest(skills: Array<String>, requestComponentsHolder: components.RequestComponentsHolder<*, *>)
