/*
 * Resolves string and plural resources through the Application, so callers that hold no Context
 * can still get localised text.
 */
package com.stepstone.base.core.common.data

import android.app.Application

/** The app's texts from its resources, for classes that hold no context. */
class SCResourcesRepository(private val application: Application) {

    fun getString(resId: Int): String = application.getString(resId)

    /**
     * The quantity picks the plural form for the current locale; it is not inserted into the text.
     */
    fun getQuantityString(resId: Int, quantity: Int): String = application.resources.getQuantityString(resId, quantity)
}
