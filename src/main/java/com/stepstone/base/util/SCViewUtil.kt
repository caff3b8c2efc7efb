package com.stepstone.base.util

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.widget.NestedScrollView
import base.R
import com.stepstone.base.common.activity.SCActivity
import di.ActivityScope
import javax.inject.Singleton
import toothpick.InjectConstructor

@ActivityScope
@Singleton
@InjectConstructor
class SCViewUtil
/**
 * Constructor for [SCViewUtil]
 *
 * @param activity Activity context that holds the view
 */
internal constructor(private val activity: SCActivity) {

    /**
     * Finds the center point of a given View in the Window's coordinate system
     *
     * @param view View to get position
     * @return Point where the float represents the center actual view position
     */
    fun getCenterPositionInWindow(view: View): IntArray {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        // Moves from the top-left corner to the center by adding half the width and height.
        location[0] = location[0] + view.width / 2
        location[1] = location[1] + view.height / 2

        val systemBarLocation = activity.getRootViewLocation()
        // Only y is adjusted, by the root view's y from getRootViewLocation. x stays relative to
        // the window.
        location[1] = location[1] - systemBarLocation[1]
        return location
    }

    /**
     * Check if the view is visible and get the visibility percentage (between 0 - 100)
     *
     * @param view Target view
     * @return Int value between 0 and 100 representing the target views visibility
     */
    fun getVisibilityPercentage(view: View): Int {
        val visibleBounds = Rect()
        // When nothing is visible the rect stays empty and the result is 0.
        view.getGlobalVisibleRect(visibleBounds)

        val viewBounds = visibleBounds.width().toFloat() * visibleBounds.height()

        val realViewSize = view.width * view.height.toFloat()

        // Example: a 100x200 view with 100x50 visible gives 25. A zero-size view gives 0f/0f,
        // which is NaN, and NaN.toInt() is 0.
        return (100 * viewBounds / realViewSize).toInt()
    }

    /**
     * Checks whether the child view is at least partly visible within the bounds of the scroll view
     */
    fun isChildVisibleInScrollView(scrollView: NestedScrollView, childView: View, scrollBounds: Rect): Boolean {
        // The caller's scrollBounds is overwritten with the scroll view's hit rect.
        scrollView.getHitRect(scrollBounds)
        return childView.getLocalVisibleRect(scrollBounds)
    }

    fun setBackgroundKeepingPadding(view: View, drawable: Drawable?) {
        val backgroundPadding = Rect()
        // A null drawable leaves zero padding, so only the previous background's padding is
        // removed.
        drawable?.getPadding(backgroundPadding)
        // The tag holds the padding the previous background added. Subtracting it keeps repeated
        // calls from stacking, e.g. padding 10, old 4, new 6 gives 12.
        val prevPadding = view.getTag(R.id.prev_background_padding) as Rect?

        val left = view.paddingLeft + backgroundPadding.left - (prevPadding?.left ?: 0)
        val top = view.paddingTop + backgroundPadding.top - (prevPadding?.top ?: 0)
        val right = view.paddingRight + backgroundPadding.right - (prevPadding?.right ?: 0)
        val bottom = view.paddingBottom + backgroundPadding.bottom - (prevPadding?.bottom ?: 0)

        view.setTag(R.id.prev_background_padding, backgroundPadding)
        view.setBackground(drawable)
        view.setPadding(left, top, right, bottom)
    }
}
