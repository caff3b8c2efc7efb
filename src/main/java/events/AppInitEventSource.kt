/*
 * Gates work on the app's start-up.
 */
package events

import io.reactivex.Completable
import io.reactivex.subjects.CompletableSubject

/** The app's start-up: [initialize] completes once the Application has started its DI ([onInitialized]). */
class AppInitEventSource {

    /**
     * The subject remembers completion, so late subscribers complete at once; a second onComplete
     * does nothing.
     */
    private val initialized = CompletableSubject.create()

    fun initialize(): Completable = initialized

    fun onInitialized() = initialized.onComplete()
}
