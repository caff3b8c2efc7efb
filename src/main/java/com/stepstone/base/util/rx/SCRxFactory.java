/*
 * Singleton that hands out RxJava schedulers: a new-thread scheduler, the shared computation pool,
 * or one wrapping a caller-supplied Executor.
 */
package com.stepstone.base.util.rx;

import java.util.concurrent.Executor;

import javax.inject.Singleton;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

@Singleton
public class SCRxFactory {
    public Scheduler newThreadScheduler() {
        return Schedulers.newThread();
    }

    public Scheduler computationScheduler() {
        return Schedulers.computation();
    }

    /**
     * Schedulers.from does not own the executor, so shutting it down stays with the caller.
     */
    public Scheduler executorScheduler(Executor executor) {
        return Schedulers.from(executor);
    }
}
