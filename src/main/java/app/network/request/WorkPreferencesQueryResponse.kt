/*
 * A DataResponse whose data payload is WorkPreferencesData.
 */
package app.network.request

import com.stepstone.base.network.generic.DataResponse
import preferences.WorkPreferencesData

class WorkPreferencesQueryResponse : DataResponse<WorkPreferencesData>()
