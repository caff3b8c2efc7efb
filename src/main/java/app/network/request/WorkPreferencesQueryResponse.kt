package app.network.request

import com.stepstone.base.network.generic.DataResponse as ManagedDataRequest
import preferences.WorkPreferencesData

/**
 * Wraps WorkPreferencesData; it is the response class of WorkPreferencesQueryRequest.
 */
class WorkPreferencesQueryResponse : ManagedDataRequest<WorkPreferencesData>()
