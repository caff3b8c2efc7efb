/*
 * Runs one blocking work-preferences request inside fromCallable and emits its data as the single
 * result.
 */
package sync

import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import preferences.WorkPreferencesData
import usecase.UseCase
import io.reactivex.Observable

/** Loads the logged-in user's work preferences from the API again. */
class WorkPreferencesSynchronizeUseCase(
    private val requestManager: SCNetworkRequestManager,
    private val requestFactory: SCRequestFactory,
) : UseCase<WorkPreferencesData, Unit>() {

    override fun buildObservable(params: Unit): Observable<WorkPreferencesData> = Observable.fromCallable {
        // A null body throws IllegalStateException with the message "No work preferences", which
        // fromCallable turns into an error for the observer instead of a result.
        checkNotNull(requestManager.executeBlocking(requestFactory.createWorkPreferencesRequest()).data()) { "No work preferences" }
    }

    /**
     * Runs for effect only; the loaded data is not returned to the caller.
     */
    operator fun invoke() = start(Unit)
}
