package api.payload

import com.stepstone.base.network.generic.BaseResponse

/** An answer whose data the caller does not read. */
class GenericResponse : BaseResponse<Any?>()
