/*
 * Gives the current wall-clock time through an instance method, so callers can be handed a
 * different provider.
 */
package com.stepstone.base.core.common.os

/** The current time, from one place so that it can be replaced. */
class SCDateProvider {

    /**
     * Milliseconds since the Unix epoch.
     */
    fun getCurrentTimeMillis(): Long = System.currentTimeMillis()
}
