package com.stepstone.base.util.deeplink

/** The app's helper for links that the app itself sends or shares; the listing's share texts hold one. */
class SCDeferredDeepLinkUtil
