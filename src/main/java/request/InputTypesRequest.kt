package request

/** Built by SCRequestFactory; nothing sends it yet. */
class InputTypesRequest(requestComponentsHolder: components.RequestComponentsHolder<*, *>, input: String, types: Array<String>)
