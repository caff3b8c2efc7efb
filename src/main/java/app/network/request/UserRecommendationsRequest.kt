/*
 * Requests recommendations for a user id from recommendations/user/{id} with an authenticated GET
 * and reads UserRecommendationsResponse. The number of results is limited, and some ids can
 * optionally be excluded.
 */
package app.network.request

import api.payload.UserRecommendationsResponse
import components.RequestComponentsHolder
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import com.stepstone.base.util.theme.AppBrand

class UserRecommendationsRequest(
    requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>,
    userId: String,
    private val limit: Int,
    private val excludedIds: List<String>?
) : SCResponseJsonRequest<UserRecommendationsResponse>(String.format(
    "recommendations/user/%s",
    userId
), ManagedRequest.Method.GET, requestComponentsHolder) {
    /**
     * The check compares the flavor names of three brands against the literal careerstructure. It
     * chooses 10000 ms when that literal is in the list and 3000 ms otherwise, so the outcome
     * depends only on those fixed values.
     */
    init {
        // Brands in this list get a longer timeout
        setTimeoutMillis(
            if (listOf(
                    AppBrand.NIJOBS.flavorName(),
                    AppBrand.IRISHJOBS.flavorName(),
                    AppBrand.JOBSIE.flavorName()
                ).contains("careerstructure")
            ) 10000 else 3000
        )
    }

    override fun configureUri(uriBuilder: UriBuilder) {
        uriBuilder.addIntParam("limit", limit)
        // joinToString uses its default ", " separator, so ["a", "b"] becomes "a, b". A null list
        // passes null to addNullableParam.
        uriBuilder.addNullableParam("exclude", excludedIds?.joinToString())
    }

    override fun responseType() = UserRecommendationsResponse::class.java

    override fun requiresAuth(): Boolean = true
}
