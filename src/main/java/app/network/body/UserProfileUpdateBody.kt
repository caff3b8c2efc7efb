/*
 * A request payload carrying the user's new first and last name.
 */
package app.network.body

import com.stepstone.base.network.generic.RequestPayload

class UserProfileUpdateBody(val firstName: String, val lastName: String) : RequestPayload
