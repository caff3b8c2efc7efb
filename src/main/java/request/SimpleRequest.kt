package request

/** Built by SCRequestFactory; nothing sends it yet. */
class SimpleRequest(requestComponentsHolder: components.RequestComponentsHolder<*, *>)
