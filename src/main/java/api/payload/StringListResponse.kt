/*
 * A base response whose payload is a nullable list of nullable strings.
 */
package api.payload

import com.stepstone.base.network.generic.BaseResponse

class StringListResponse : BaseResponse<List<String?>?>()
