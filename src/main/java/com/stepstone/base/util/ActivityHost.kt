/*
 * Defines a host that can start activities for a result, with or without an animation bundle, and
 * exposes a router. Screen state defaults to NONE and host context to null unless an
 * implementation overrides them.
 */
package com.stepstone.base.util

import android.content.Intent
import android.os.Bundle
import routing.SearchType
import screen.SearchSource

/**
 * Represents a host for making activity calls.
 */
interface ActivityHost {
    val screenState: SearchSource
        get() = SearchSource.NONE
    fun getHostContext(): Any? = null

    val router: SearchType

    fun startActivityForResult(intent: Intent?, requestCode: Int)

    fun startActivityForResult(
        intent: Intent?,
        requestCode: Int,
        animationBundle: Bundle?
    )
}
