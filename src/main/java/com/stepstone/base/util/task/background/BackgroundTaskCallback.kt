/*
 * Implemented by callers to receive a task's result typed as T.
 */
package com.stepstone.base.util.task.background

/** Told on the main thread when a background task has its result. */
interface BackgroundTaskCallback<T> {
    fun onTaskCompleted(result: T)
}
