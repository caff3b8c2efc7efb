/*
 * Gives Single and Completable chains one reusable transformer that subscribes on the io scheduler
 * and delivers results on a main-looper scheduler.
 */
package scheduler

import android.os.Handler
import android.os.Looper
import io.reactivex.CompletableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.schedulers.Schedulers

/** Runs a chain's work on the I/O scheduler and hands its result to the main thread. */
class UiSchedulersTransformer {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Wraps the handler as an Executor, so each emission is posted to the main looper's queue
     * instead of running inline.
     */
    private val mainThread = Schedulers.from { command -> mainHandler.post(command) }

    fun <T> getSingleTransformer() = SingleTransformer<T, T> { it.subscribeOn(Schedulers.io()).observeOn(mainThread) }

    fun getCompletableTransformer() = CompletableTransformer { it.subscribeOn(Schedulers.io()).observeOn(mainThread) }
}
