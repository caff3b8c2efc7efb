/*
 * Builds a WorkManager worker from the app context and the worker parameters.
 */
package work.factory

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface WorkerFactory {
    fun createWorker(
        appContext: Context,
        params: WorkerParameters
    ): ListenableWorker
}
