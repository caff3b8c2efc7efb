/*
 * Keeps the last criteria applied and notifies a single observer after each apply. @JvmOverloads
 * generates the (Context) and (Context, AttributeSet) constructors, so layouts can inflate it.
 */
package com.stepstone.base.screen.search.component

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.stepstone.base.domain.model.SearchCriteriaModel
import search.binding.SearchChangeListener

/** The search form: holds the criteria that it shows and tells its observer when they change. */
open class SCSearchFormComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Null until the first applySearchCriteria; only this class can assign it.
     */
    var searchCriteriaModel: SearchCriteriaModel? = null
        private set

    /**
     * Holds one observer at a time: a new one replaces the old, and null removes it.
     */
    private var onChangeObserver: SearchChangeListener? = null

    fun setOnChangeObserver(observer: SearchChangeListener?) {
        onChangeObserver = observer
    }

    fun applySearchCriteria(searchCriteria: SearchCriteriaModel) {
        // Stored before notifying, so the observer reads the new criteria; every call notifies,
        // even when the criteria are unchanged.
        searchCriteriaModel = searchCriteria
        onChangeObserver?.onChange()
    }
}
