/*
 * Callers hold this interface to hand over an SCMessage; each implementer decides how it appears.
 */
package com.stepstone.base.util.message

/** A screen that can show an [SCMessage]. */
interface SCMessageDisplayer {
    fun showMessage(message: SCMessage)
}
