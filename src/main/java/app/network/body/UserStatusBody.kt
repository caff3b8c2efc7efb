/*
 * A request payload carrying nothing but an e-mail address.
 */
package app.network.body

import com.stepstone.base.network.generic.RequestPayload

class UserStatusBody(val email: String) : RequestPayload
