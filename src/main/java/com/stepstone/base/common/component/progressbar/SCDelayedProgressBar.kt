package com.stepstone.base.common.component.progressbar

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.ContentLoadingProgressBar

/**
 * The toolbar's progress bar: shown at once by SCActivity, hidden through [hide], which keeps it
 * on screen for a short minimum time so that it does not flicker.
 */
class SCDelayedProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ContentLoadingProgressBar(context, attrs)
