/*
 * A paged base response typed to a nullable SuggestionsData payload.
 */
package api.payload

import com.stepstone.base.network.generic.BasePagedResponse
import entity.SuggestionsData

class SuggestionsResponse : BasePagedResponse<SuggestionsData?>()
