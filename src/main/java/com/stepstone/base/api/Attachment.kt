package com.stepstone.base.api

/** An uploaded attachment sent with an application, by its server id. */
class Attachment(val id: String)
