/*
 * Fetches the work preferences once, then sends one skills request per job title, and merges the
 * answers into one list without repeats.
 */
package sync

import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import io.reactivex.Observable
import usecase.UseCase

/** Loads again the skills that fit the job titles of the logged-in user's work preferences. */
class SkillsSynchronisationUseCase(
    private val requestManager: SCNetworkRequestManager,
    private val requestFactory: SCRequestFactory,
) : UseCase<List<String>, Unit>() {

    override fun buildObservable(params: Unit): Observable<List<String>> = Observable.fromCallable {
        // A missing response, profile, preferences or title list gives an empty list, and then no
        // skills request is sent and the result is empty; titles whose value is null are dropped.
        val titles = requestManager.executeBlocking(requestFactory.createWorkPreferencesRequest()).data()
            ?.profile?.workPreferences?.jobTitles.orEmpty().mapNotNull { it.value }
        // The requests run one after another on the subscribing thread; flatMap keeps title order
        // and distinct keeps first occurrences, so skills [a, b] and [b, c] give [a, b, c].
        titles.flatMap { title ->
            requestManager.executeBlocking(requestFactory.createSkillsFromJobTitleRequest(title)).data.orEmpty().filterNotNull()
        }.distinct()
    }

    operator fun invoke() = start(Unit)
}
