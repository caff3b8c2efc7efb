package com.stepstone.base.util.rx;

import java.util.concurrent.Executor;

import javax.inject.Singleton;

import m20.ThreadSchedulers;

import n10.Scheduler;

import p10.ComputationSchedulers;

/**
 * Each method delegates to a static scheduler source, so callers that depend on this class can be
 * given a subclass instead.
 */
@Singleton
public class SCRxFactory {
    public Scheduler newThreadScheduler() {
        return ThreadSchedulers.newThread();
    }

    public Scheduler computationScheduler() {
        return ComputationSchedulers.computation();
    }

    public Scheduler executorScheduler(Executor executor) {
        return ThreadSchedulers.fromExecutor(executor);
    }
}
