/*
 * Builds the search intent.
 */
package ff

import android.content.Context
import android.content.Intent

/** The intent of the search screen: the app's own answer to the search action. */
class SearchIntentFactory {

    /**
     * Setting the package keeps the implicit intent inside this app; no component is named.
     */
    fun createIntent(context: Context): Intent = Intent(Intent.ACTION_SEARCH).setPackage(context.packageName)
}
