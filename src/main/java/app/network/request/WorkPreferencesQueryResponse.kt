package app.network.request

import com.stepstone.base.network.generic.ManagedDataRequest
import preferences.WorkPreferencesData

/**
 * Wraps WorkPreferencesData; it is the response class of WorkPreferencesQueryRequest.
 */
internal class WorkPreferencesQueryResponse : ManagedDataRequest<WorkPreferencesData>()
