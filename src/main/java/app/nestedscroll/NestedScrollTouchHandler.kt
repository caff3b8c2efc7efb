package app.nestedscroll

import android.view.MotionEvent
import android.view.View
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import timber.log.Timber
import kotlin.math.absoluteValue

/**
 * mScrollOffset and mScrollConsumed are reused output arrays for each nested scroll call; index 1
 * holds the vertical value.
 */
class NestedScrollTouchHandler(
    private val view: View,
    val mChildHelper: NestedScrollingChildHelper = NestedScrollingChildHelper(view),
    private val mScrollOffset: IntArray = IntArray(2),
    private val mScrollConsumed: IntArray = IntArray(2),
    private var mLastMotionY: Int = 0,
    private var mNestedYOffset: Int = 0
) {

    private fun handleMove(
        event: MotionEvent,
        y: Int,
        superOnTouchEventCallback: (View, MotionEvent) -> Boolean
    ): Boolean {
        // Positive when the finger moves up: last y 500 and current y 470 give deltaY 30.
        var deltaY = mLastMotionY - y
        // The last nested scroll's shift is already in mLastMotionY, so it is not taken again
        // when no pre-scroll runs.
        mScrollOffset[1] = 0
        // The parent gets a pre-scroll only while this view is at its top and the move exceeds 20
        // px.
        if (view.scrollY == 0 && deltaY.absoluteValue > 20) {
            if (view.dispatchNestedPreScroll(0, deltaY, mScrollConsumed, mScrollOffset)) {
                deltaY -= mScrollConsumed[1]
                // Nested view has scrolled and we update the event to keep phase
                event.offsetLocation(0F, mScrollOffset[1].toFloat())
                mNestedYOffset += mScrollOffset[1]
            }
        }
        // Subtracting the parent's shift keeps the next delta in the same coordinate frame as this
        // event.
        mLastMotionY = y - mScrollOffset[1]

        // We scroll by the remaining deltaY
        if (view.dispatchNestedScroll(0, mScrollOffset[1], 0, deltaY, mScrollOffset)) {
            mLastMotionY -= mScrollOffset[1]
            event.offsetLocation(0F, mScrollOffset[1].toFloat())
            mNestedYOffset += mScrollOffset[1]
        }

        // We let the view handle it as well
        return superOnTouchEventCallback(view, event)
    }

    private fun handleDown(
        event: MotionEvent,
        y: Int,
        superOnTouchEventCallback: (View, MotionEvent) -> Boolean
    ): Boolean {
        mLastMotionY = y
        view.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
        return superOnTouchEventCallback(view, event)
    }

    private fun handleUp(
        event: MotionEvent,
        superOnTouchEventCallback: (View, MotionEvent) -> Boolean
    ): Boolean {
        view.stopNestedScroll()
        return superOnTouchEventCallback(view, event)
    }

    fun onTouchEvent(
        event: MotionEvent?,
        superOnTouchEventCallback: (View, MotionEvent) -> Boolean
    ): Boolean {
        Timber.d(event.toString())

        var eventHandled = false

        // A copy is offset and passed on, leaving the caller's event unchanged.
        val trackedEvent = MotionEvent.obtain(event)
        val action = event?.actionMasked

        if (action == MotionEvent.ACTION_DOWN) {
            // A new gesture starts with no accumulated nested offset.
            mNestedYOffset = 0
        }

        // A null event is treated as y 0.
        val y = event?.y?.toInt() ?: 0

        // Offset the tracked event by the accumulated nested scroll offset
        // to avoid touch event jumps.
        trackedEvent?.offsetLocation(0F, mNestedYOffset.toFloat())

        // Actions not listed here return false without reaching the view's own handler.
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                eventHandled = handleDown(trackedEvent, y, superOnTouchEventCallback)
            }
            // A second finger ends nested scrolling in the same way as an up or a cancel.
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                eventHandled = handleUp(trackedEvent, superOnTouchEventCallback)
            }
            MotionEvent.ACTION_MOVE -> {
                eventHandled = handleMove(trackedEvent, y, superOnTouchEventCallback)
            }
        }
        // Recycles the copy made with MotionEvent.obtain, whatever the action, so the callback must
        // not keep a reference to the event.
        trackedEvent.recycle()

        return eventHandled
    }

    companion object
}
