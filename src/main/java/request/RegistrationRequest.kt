package request

/** Built by SCRequestFactory; nothing sends it yet. */
class RegistrationRequest(requestComponentsHolder: components.RequestComponentsHolder<*, *>, email: String, firstName: String, lastName: String, flow: String)
