/*
 * Registers a user by posting the e-mail, first name, last name and flow as one JSON body, then
 * parses the answer as a ProfileResponse.
 */
package request

import api.payload.ProfileResponse
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.RequestPayload
import com.stepstone.base.network.generic.SCResponseJsonRequest
import components.RequestComponentsHolder

/** POST "users/register": a new account for the e-mail address, sent a login link in the given flow. */
class RegistrationRequest(
    requestComponentsHolder: RequestComponentsHolder<*, *>,
    private val email: String,
    private val firstName: String,
    private val lastName: String,
    private val flow: String,
) : SCResponseJsonRequest<ProfileResponse>("users/register", ManagedRequest.Method.POST, requestComponentsHolder) {

    /**
     * Built fresh on each call from the constructor's values.
     */
    override fun body(): RequestPayload = Body(email, firstName, lastName, flow)

    override fun responseClass() = ProfileResponse::class.java

    /**
     * The field names are the body's keys: email, firstName, lastName and flow, all non-null
     * strings.
     */
    private class Body(val email: String, val firstName: String, val lastName: String, val flow: String) : RequestPayload
}
