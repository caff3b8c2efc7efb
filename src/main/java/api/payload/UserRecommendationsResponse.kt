package api.payload

import com.stepstone.base.network.generic.BaseResponse
import entity.ListingsData

/** Listings recommended for a user. */
class UserRecommendationsResponse : BaseResponse<ListingsData?>()
