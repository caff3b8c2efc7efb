package request

/** Built by SCRequestFactory; nothing sends it yet. */
class ServerIdRequest(serverId: String, requestComponentsHolder: components.RequestComponentsHolder<*, *>)
