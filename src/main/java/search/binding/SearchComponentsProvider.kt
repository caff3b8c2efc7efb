/*
 * Supplies the search components as a list whose entries may be null.
 */
package search.binding

import com.stepstone.base.screen.search.component.SearchComponent

interface SearchComponentsProvider {
    fun getComponents(): List<SearchComponent<*>?>
}
