/*
 * Checks under Robolectric that the autocomplete mapper turns a suggestion into a row and back
 * without loss, and that the search form's criteria binding reports a change only when the
 * criteria really change. The first test takes the mapper from ServiceLocator and expects the same
 * instance on a second lookup. The second builds the form on the test application and counts how
 * often its listener is called across a series of assignments.
 */
package com.stepstone.feature.resultlist

import androidx.databinding.InverseBindingListener
import cg.AutoCompleteViewModel
import com.stepstone.base.core.autocomplete.presentation.mapper.SCAutoCompleteModelMapper
import com.stepstone.base.domain.model.SearchCriteriaModel
import com.stepstone.base.screen.search.component.SCSearchFormComponent
import di.ServiceLocator
import gg.AutoCompleteViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import search.binding.bindOnChange
import search.binding.searchCriteria
import vj.AutoSuggestModel

/** The search helpers: autocomplete suggestions mapped to rows and back, and the search form's two-way binding. */
@RunWith(RobolectricTestRunner::class)
class SearchHelpersTest {

    @Test
    fun suggestionsMapToTheirRowsAndBackWithTheQueryInItsPlace() {
        val mapper = ServiceLocator.getInstance(SCAutoCompleteModelMapper::class.java)
        val suggestion = AutoSuggestModel("Java Developer", "42", "java", "JOB_TITLE")

        val row = mapper.toAutoCompleteViewModel(suggestion, AutoCompleteViewHolderType.RECENT_SEARCH)

        // The row constructor takes the query last, after the view holder type, while
        // AutoSuggestModel takes it third; the round trip on the next line shows the mapper moves
        // it back.
        assertEquals(AutoCompleteViewModel("Java Developer", "42", "JOB_TITLE", AutoCompleteViewHolderType.RECENT_SEARCH, "java"), row)
        assertEquals(suggestion, mapper.toAutoSuggestModel(row))
        assertSame(mapper, ServiceLocator.getInstance(SCAutoCompleteModelMapper::class.java))
    }

    @Test
    fun theFormAppliesNewCriteriaAndIgnoresNullAndEqualOnes() {
        val form = SCSearchFormComponent(RuntimeEnvironment.getApplication())
        var changes = 0
        // Each call of the bound listener counts as one reported change, so the assertions below
        // count real updates.
        form.bindOnChange(InverseBindingListener { changes++ })
        val berlin = SearchCriteriaModel(keywords = "java", locationName = "Berlin")

        form.searchCriteria = berlin
        // A null assignment is ignored and reports nothing, so berlin stays in place.
        form.searchCriteria = null
        // An equal but distinct copy counts as no change: assertSame below shows the first
        // instance is kept and the count stays at 1.
        form.searchCriteria = berlin.copy()

        assertSame(berlin, form.searchCriteria)
        assertEquals(1, changes)

        // A different location is a real change, so the count moves to 2 and getLocation gives the
        // new name.
        form.searchCriteria = berlin.copy(locationName = "Hamburg")
        assertEquals("Hamburg", form.searchCriteria?.getLocation())
        assertEquals(2, changes)
    }
}
