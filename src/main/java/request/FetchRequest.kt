package request

/** Built by SCRequestFactory; nothing sends it yet. */
class FetchRequest(requestComponentsHolder: components.RequestComponentsHolder<*, *>)
