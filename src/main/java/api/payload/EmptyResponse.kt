/*
 * A base response typed to Any?, so its payload has no specific type.
 */
package api.payload

import com.stepstone.base.network.generic.BaseResponse

class EmptyResponse : BaseResponse<Any?>()
