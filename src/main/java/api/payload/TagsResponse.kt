/*
 * Ties the generic base response to a nullable TagsData payload.
 */
package api.payload

import com.stepstone.base.network.generic.BaseResponse
import entity.TagsData

class TagsResponse : BaseResponse<TagsData?>()
