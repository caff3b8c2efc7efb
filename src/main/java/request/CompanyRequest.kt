package request

/** Built by SCRequestFactory; nothing sends it yet. */
class CompanyRequest(requestComponentsHolder: components.RequestComponentsHolder<*, *>)
