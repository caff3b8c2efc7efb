package com.stepstone.base.network.error

/** Tells which source an authentication failure of a single request came from; the user-info and work-experience use cases are handed it; no file calls a member of it. */
class AuthenticationFailureSourceAppenderSingle
