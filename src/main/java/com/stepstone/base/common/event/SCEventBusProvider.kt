/*
 * Hands out one bus per provider; the bus is a PublishSubject, so observers see only events posted
 * after they subscribe.
 */
package com.stepstone.base.common.event

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Holds the app's event bus, on which activities post their lifecycle events. */
class SCEventBusProvider {
    private val eventBus = SCEventBus()

    fun getEventBus() = eventBus
}

class SCEventBus {
    private val events = PublishSubject.create<Any>()

    fun post(event: Any) = events.onNext(event)

    fun observe(): Observable<Any> = events
}
