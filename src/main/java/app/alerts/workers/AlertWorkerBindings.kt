/*
 * Pairs each alert worker class with the factory class that builds it, and returns the pairs as
 * one read-only map for a caller that looks up workers by class.
 */
package app.alerts.workers

import androidx.work.ListenableWorker
import com.stepstone.base.core.alertsmanagement.service.AlertWorker
import com.stepstone.base.core.alertsmanagement.service.factory.AlertWorkerFactory
import com.stepstone.feature.alerts.data.workmanager.CreateActiveEmailAlertWorker
import com.stepstone.feature.alerts.data.workmanager.CreateActiveEmailAlertWorkerFactory
import com.stepstone.feature.alerts.data.workmanager.CreateInactiveEmailAlertWorker
import com.stepstone.feature.alerts.data.workmanager.CreateInactiveEmailAlertWorkerFactory
import com.stepstone.feature.alerts.data.workmanager.DeleteEmailAlertWorker
import com.stepstone.feature.alerts.data.workmanager.DeleteEmailAlertWorkerFactory
import work.factory.WorkerFactory

object AlertWorkerBindings {

    @JvmStatic
    fun getWorkerFactories(): Map<Class<out ListenableWorker>, Class<out WorkerFactory>> {
        return mapOf(
            CreateInactiveEmailAlertWorker::class.java to CreateInactiveEmailAlertWorkerFactory::class.java,
            CreateActiveEmailAlertWorker::class.java to CreateActiveEmailAlertWorkerFactory::class.java,
            DeleteEmailAlertWorker::class.java to DeleteEmailAlertWorkerFactory::class.java,
            AlertWorker::class.java to AlertWorkerFactory::class.java
        )
    }
}
