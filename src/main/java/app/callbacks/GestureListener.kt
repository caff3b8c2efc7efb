/*
 * Declares gesture callbacks; only scroll-to, long-press and swipe lack empty default bodies, so
 * implementers must override just those three.
 */
package app.callbacks

interface GestureListener {
    fun onFlingStart(velocityX: Int, velocityY: Int) {

    }

    fun onScrollBy(dx: Int, dy: Int) {

    }

    fun onScrollTo(x: Int, y: Int)

    fun onLongPress(x: Int, y: Int)

    fun onTap() {

    }

    fun onDoubleTap() {

    }

    fun onPress() {

    }

    fun onRelease() {

    }

    fun onSwipe(dx: Int, dy: Int)

}
