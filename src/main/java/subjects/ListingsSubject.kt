/*
 * Wraps an RxJava BehaviorSubject, which replays the latest value to each new subscriber.
 */
package subjects

import io.reactivex.subjects.BehaviorSubject

/** Holds the latest value emitted for its subscribers until it is released. */
class ListingsSubject<T : Any> {

    private val subject = BehaviorSubject.create<T>()

    fun emit(value: T) = subject.onNext(value)

    /**
     * After release, emit does nothing, because a completed subject ignores onNext.
     */
    fun release() = subject.onComplete()
}
