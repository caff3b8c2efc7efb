/*
 * Each call returns a fresh DefaultRetryPolicy; with zero retries, its multiplier of 1 never
 * applies.
 */
package com.stepstone.base.util.factory

import com.android.volley.DefaultRetryPolicy
import com.android.volley.RetryPolicy

/** The retry policy of a request: its own timeout, no retries. */
class SCRetryPolicyFactory {
    fun create(timeoutMillis: Int): RetryPolicy = DefaultRetryPolicy(timeoutMillis, 0, 1f)
}
