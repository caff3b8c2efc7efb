/*
 * Wraps one secretHash string as a request payload body.
 */
package requestbody

import com.stepstone.base.network.generic.RequestPayload

class ActivateUserBody(val secretHash: String) : RequestPayload
