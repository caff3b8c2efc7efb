/*
 * Pairs two LiveData streams.
 */
package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** The latest values of both, as a pair, once each has one. */
fun <A, B> LiveData<A>.combineWith(other: LiveData<B>): LiveData<Pair<A, B>> = MediatorLiveData<Pair<A, B>>().apply {
    // Returns early while either value is null, so nothing is emitted until both have values. A
    // source set back to null leaves the last pair in place.
    fun update() {
        val a = this@combineWith.value ?: return
        val b = other.value ?: return
        value = a to b
    }
    // MediatorLiveData listens to its sources only while the result has active observers.
    addSource(this@combineWith) { update() }
    addSource(other) { update() }
}
