package request

/** Built by SCRequestFactory; nothing sends it yet. */
class PlainRequest(requestComponentsHolder: components.RequestComponentsHolder<*, *>)
