/*
 * Base for searches that carry their criteria and the auth token of their session.
 */
package com.stepstone.base.db.model

import com.stepstone.base.domain.model.SearchCriteriaModel

/** A search as the app keeps it: its criteria, and the session it was made in. */
abstract class SCAbstractSearch {
    abstract val searchCriteria: SearchCriteriaModel
    abstract val authToken: String
}
