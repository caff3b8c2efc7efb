/*
 * A raw form body with a single email field, whose value is sent as given.
 */
package body

import com.stepstone.base.network.generic.RawBody

/** The form field of the login flow trigger; [email] comes URL-encoded. */
class TriggerLoginFlowBody(private val email: String) : RawBody {
    override fun content() = "email=$email"
}
