package request

/** Built by SCRequestFactory; nothing sends it yet. */
class SessionSettingsRequest(requestComponentsHolder: components.RequestComponentsHolder<*, *>)
