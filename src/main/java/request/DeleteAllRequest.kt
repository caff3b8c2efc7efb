package request

/** Built by SCRequestFactory; nothing sends it yet. */
class DeleteAllRequest(requestComponentsHolder: components.RequestComponentsHolder<*, *>)
