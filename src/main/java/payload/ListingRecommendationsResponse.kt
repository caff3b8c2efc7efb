package payload

import com.stepstone.base.network.generic.BaseResponse
import entity.ListingsData

/** Listings recommended for a listing. */
class ListingRecommendationsResponse : BaseResponse<ListingsData?>()
