/*
 * Copies Calendar instances through clone, and can be called as a static method from Java.
 */
package calendar

import java.util.Calendar

object CalendarUtil {

    /** A copy of [calendar] with the same time, zone and settings, so that changing it leaves [calendar] as it was. */
    @JvmStatic
    fun copy(calendar: Calendar): Calendar = calendar.clone() as Calendar
}
