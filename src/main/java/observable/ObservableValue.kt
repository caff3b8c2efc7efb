/*
 * A one-shot value holder that calls back observers who arrive too early.
 */
package observable

/** A value that may not be there yet: [observe] hands it to the observer once it is. */
class ObservableValue<T : Any> {

    private var value: T? = null
    private val observers = mutableListOf<(T) -> Unit>()

    fun get(): T? = value

    /** Sets the value and hands it to each observer still waiting for one. */
    fun set(newValue: T) {
        value = newValue
        // Copying and then clearing first stops an observer that calls set or clear from changing
        // the list mid-loop.
        val waiting = observers.toList()
        observers.clear()
        waiting.forEach { it(newValue) }
    }

    /** Calls [observer] once: now with the value there is, else with the next one set. */
    fun observe(observer: (T) -> Unit) {
        // let returns Unit, so the observer is queued only when no value is set.
        value?.let(observer) ?: observers.add(observer)
    }

    /**
     * Waiting observers are dropped and never called.
     */
    fun clear() {
        value = null
        observers.clear()
    }
}
