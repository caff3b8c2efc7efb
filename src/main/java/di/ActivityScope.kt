package di

import javax.inject.Scope

/**
 * The scope of one activity: SCActivity opens a Toothpick scope per activity instance that
 * supports this annotation, so classes annotated with it live as long as that activity.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
