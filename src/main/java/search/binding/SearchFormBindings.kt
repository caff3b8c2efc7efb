/*
 * Data-binding adapters for the search form: a two-way searchCriteria property, and a change hook
 * that forwards to the inverse binding listener.
 */
package search.binding

import androidx.databinding.InverseBindingListener
import com.stepstone.base.domain.model.SearchCriteriaModel
import com.stepstone.base.screen.search.component.SCSearchFormComponent

var SCSearchFormComponent.searchCriteria: SearchCriteriaModel?
    get() = searchCriteriaModel
    set(value) {
        // A null value is ignored, so the form keeps its current criteria.
        value ?: return
        // Criteria equal to the current ones are not applied again.
        if (searchCriteriaModel == value) return
        applySearchCriteria(value)
    }

fun SCSearchFormComponent.bindOnChange(attrChanged: InverseBindingListener) {
    setOnChangeObserver(
        object : SearchChangeListener {
            override fun onChange() {
                attrChanged.onChange()
            }
        }
    )
}
