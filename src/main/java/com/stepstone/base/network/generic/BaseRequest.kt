package com.stepstone.base.network.generic

/** An answer holding a body of type [T] in its data. */
open class BaseRequest<T> : BaseResponse<T>()
