/*
 * Sets up the launcher screen's layout and, on a fresh start, puts the search-results container
 * fragment into the bottom navigation content area, marked with the search-tab entry point.
 */
package com.stepstone.base.core.bottomnavigation.presentation.view

import android.os.Bundle
import com.stepstone.base.R
import com.stepstone.base.common.entrypoint.SCSearchResultsScreenEntryPoint
import com.stepstone.base.screen.searchresult.SearchResultArgsBuilder
import com.stepstone.base.screen.searchresult.fragment.container.SearchResultParentFragment

/** The launcher screen: the area that its tabs fill, each with its own toolbar; it starts on the search tab. */
class BottomNavigationActivity : Hilt_BottomNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bottom_navigation)
        // When saved state exists the fragment manager restores its own fragments, so adding one
        // again would stack a second container.
        if (savedInstanceState == null) {
            val arguments = SearchResultArgsBuilder.create().withEntryPoint(SCSearchResultsScreenEntryPoint.SearchTab).build()
            safeReplaceFragment(SearchResultParentFragment.newInstance(arguments), R.id.bottom_navigation_content)
        }
    }
}
