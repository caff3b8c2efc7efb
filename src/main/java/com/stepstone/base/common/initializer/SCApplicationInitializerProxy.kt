/*
 * Calls the listener synchronously and exactly once: onInitialized when the root scope can be
 * fetched, onInitializationFailed when fetching it throws.
 */
package com.stepstone.base.common.initializer

import di.ServiceLocator
import initialization.InitializationListener

/** Lets a screen started from outside wait until the Application has opened its DI root scope. */
class SCApplicationInitializerProxy {

    fun awaitInitialization(listener: InitializationListener) {
        if (runCatching { ServiceLocator.rootScope() }.isSuccess) {
            listener.onInitialized()
        } else {
            listener.onInitializationFailed()
        }
    }
}
