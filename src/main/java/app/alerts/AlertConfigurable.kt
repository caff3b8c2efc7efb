/*
 * Lets a component receive an ActivityHost as alert creator and a visibility value.
 */
package app.alerts

import com.stepstone.base.util.ActivityHost

interface AlertConfigurable {

    fun setAlertCreator(alertCreator: ActivityHost)

    fun setVisibility(visibility: Int)
}
