package com.stepstone.base.network.generic

/** The answer of the REST endpoints that return one page of a longer list. */
open class BasePagedResponse<T> : BaseResponse<T>()
