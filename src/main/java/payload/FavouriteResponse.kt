/*
 * Types a response whose payload is one Favourite or null.
 */
package payload

import com.stepstone.base.db.model.Favourite
import com.stepstone.base.network.generic.BaseResponse

class FavouriteResponse : BaseResponse<Favourite?>()
