/*
 * Builds a hand-written view binding for the search results layout. inflate looks up nested ids
 * step by step: the toolbar block inside the root, the container inside the block, and the toolbar
 * inside the container. The results are held in small holder classes.
 */
package mj

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.stepstone.base.R
import com.stepstone.base.common.component.progressbar.SCDelayedProgressBar

/** The views of the search results screen (sc_fragment_search_results_container): its toolbar and the list's container. */
class SearchResultToolbarBinding private constructor(
    private val rootView: View,
    val searchResultToolbar: SearchResultToolbar
) : ViewBinding {

    /**
     * When attachToParent is true, LayoutInflater returns the parent, so this gives the parent
     * rather than the layout's own root.
     */
    override fun getRoot(): View = rootView

    /** The toolbar's block: its container with the toolbar, and the progress bar under it. */
    class SearchResultToolbar(val root: View, val toolbarContainer: ToolbarContainer, val toolbarHeader: SCDelayedProgressBar)

    /**
     * Pairs the container view with its Toolbar.
     */
    class ToolbarContainer(val root: View, val toolbar: Toolbar)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SearchResultToolbarBinding {
            val root = inflater.inflate(R.layout.sc_fragment_search_results_container, parent, attachToParent)
            // findViewById returns null for a missing id; here that null fails with a
            // NullPointerException when it is dereferenced or passed to a non-null parameter.
            val toolbarRoot = root.findViewById<View>(R.id.search_result_toolbar)
            val containerRoot = toolbarRoot.findViewById<View>(R.id.search_result_toolbar_container)
            return SearchResultToolbarBinding(
                root,
                SearchResultToolbar(
                    toolbarRoot,
                    ToolbarContainer(containerRoot, containerRoot.findViewById(R.id.search_result_toolbar_view)),
                    toolbarRoot.findViewById(R.id.search_result_toolbar_header)
                )
            )
        }
    }
}
