/*
 * Builds the intent that leads back to the app's home screen.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.stepstone.base.core.bottomnavigation.presentation.view.BottomNavigationActivity

/** The intent of the app's home screen. */
class HomeIntentFactory {
    /**
     * An explicit intent with no flags; callers add any back-stack flags.
     */
    fun createHomeIntent(context: Context) = Intent(context, BottomNavigationActivity::class.java)
}
