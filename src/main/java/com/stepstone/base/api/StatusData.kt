package com.stepstone.base.api

/** Whether an account exists for [email] and is activated. */
data class StatusData(val email: String?, val exists: Boolean, val activated: Boolean)
