/*
 * Single-delivery LiveData for one-off screen actions.
 */
package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** Screen actions: each value set is handed to the observers once, not again when a screen is recreated. */
class ScreenActionLiveData<T> : MutableLiveData<T>() {

    /**
     * One flag is shared by all observers: the first observer handed a value clears it.
     */
    private var pending = false

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // A value arriving through re-observation after recreation finds the flag already cleared
        // and is dropped.
        super.observe(owner) { value ->
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }
    }

    /**
     * The flag is raised before super.setValue, which dispatches at once. postValue also ends up
     * here.
     */
    override fun setValue(value: T?) {
        pending = true
        super.setValue(value)
    }
}
