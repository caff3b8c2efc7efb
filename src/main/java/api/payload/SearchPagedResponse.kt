/*
 * A paged base response typed to a nullable PagedListingData payload.
 */
package api.payload

import com.stepstone.base.network.generic.BasePagedResponse
import entity.PagedListingData

class SearchPagedResponse : BasePagedResponse<PagedListingData?>()
