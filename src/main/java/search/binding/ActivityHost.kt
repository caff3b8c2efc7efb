/*
 * Host that starts activities for a result and handles editor actions. Editor actions return false
 * unless the host overrides them.
 */
package search.binding

import android.content.Intent
import android.view.KeyEvent
import android.widget.TextView

interface ActivityHost {
    fun startActivityForResult(intent: Intent?, requestCode: Int)
    fun onEditorAction(
        v: TextView?, actionId: Int, event: KeyEvent?
    ): Boolean = false
}
