package request

/** Built by SCRequestFactory; nothing sends it yet. */
class TypeRequest(requestComponentsHolder: components.RequestComponentsHolder<*, *>, type: com.stepstone.base.api.ItemType)
