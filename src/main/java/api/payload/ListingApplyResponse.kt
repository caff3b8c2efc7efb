/*
 * The parsed answer to sending an application: the ids of the created application and its status.
 */
package api.payload

import com.stepstone.base.network.generic.BaseResponse

/** The application sent. */
class ListingApplyResponse : BaseResponse<ListingApplyResponse.Application?>() {

    class Application(val applicationId: String?, val listingId: String?, val status: String?)
}
