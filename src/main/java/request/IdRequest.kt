package request

/** Built by SCRequestFactory; nothing sends it yet. */
class IdRequest(id: Int, requestComponentsHolder: components.RequestComponentsHolder<*, *>)
