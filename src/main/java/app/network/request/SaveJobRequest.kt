/*
 * Authenticated PUT on "savedjobs/web" that saves one job, naming it through a "jobId" query
 * parameter taken from the Favourite's listingServerId, and parses a GenericResponse.
 */
package app.network.request

import api.payload.GenericResponse
import com.stepstone.base.db.model.Favourite
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder
import requestcomponent.RequestComponent

class SaveJobRequest(requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, out RequestComponent>,
                     private val favourite: Favourite)
    : SCResponseJsonRequest<GenericResponse>("savedjobs/web", ManagedRequest.Method.PUT, requestComponentsHolder) {
    override fun addQueryParameters(uriBuilder: UriBuilder) {
        // Only listingServerId is read from the Favourite, as in AddFavouritesRequest's transform.
        uriBuilder.setQueryParameter(JOB_ID_PARAM, favourite.listingServerId)
    }

    override fun getResponseClass(): Class<GenericResponse> {
        return GenericResponse::class.java
    }

    override fun requiresAuthentication() = true

    private companion object {
        /**
         * This constant is private to the class; DeleteSavedJobRequest holds its own copy, so
         * renaming the parameter means changing both.
         */
        private const val JOB_ID_PARAM = "jobId"
    }
}
