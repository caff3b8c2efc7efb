/*
 * A request payload naming the installation and the alert it interacted with.
 */
package body

import com.stepstone.base.network.generic.RequestPayload

class UpdateAlertLastInteractionBody(val installationId: String, val alertId: String) : RequestPayload
