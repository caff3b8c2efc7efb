package request

/** Built by SCRequestFactory; nothing sends it yet. */
class SocialLoginRequest(requestComponentsHolder: components.RequestComponentsHolder<*, *>, socialLoginProvider: String, token: String)
