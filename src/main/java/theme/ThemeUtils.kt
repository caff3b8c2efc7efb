/*
 * Both getters resolve the attribute through the context's current theme and read a different
 * field of the result.
 */
package theme

import android.content.Context
import android.util.TypedValue

/** Reads theme attributes of a context. */
object ThemeUtils {
    @JvmStatic
    fun getColor(context: Context, attr: Int): Int = resolve(context, attr).data

    @JvmStatic
    fun getResourceId(context: Context, attr: Int): Int = resolve(context, attr).resourceId

    /**
     * Each call resolves into a fresh TypedValue; true makes resolveAttribute follow references,
     * so both getters read the final value.
     */
    private fun resolve(context: Context, attr: Int) = TypedValue().also { context.theme.resolveAttribute(attr, it, true) }
}
