package com.stepstone.base.network.error

/** Intercepts authentication failures; the user-info and work-experience use cases are handed it; no file calls a member of it. */
class SCAuthenticationFailureInterceptor
