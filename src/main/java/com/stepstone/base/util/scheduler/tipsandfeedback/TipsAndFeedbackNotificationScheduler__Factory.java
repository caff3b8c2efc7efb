/*
 * Toothpick factory for TipsAndFeedbackNotificationScheduler that resolves a TaskScheduler, an
 * SCDateProvider and AppPreferences from the requesting scope and passes them to the constructor
 * in that order. Every annotation flag returns false, so Toothpick treats the class as unscoped
 * and builds a new scheduler on each request rather than sharing one.
 */
package com.stepstone.base.util.scheduler.tipsandfeedback;

import toothpick.Factory;
import toothpick.Scope;

public final class TipsAndFeedbackNotificationScheduler__Factory implements Factory<com.stepstone.base.util.scheduler.tipsandfeedback.TipsAndFeedbackNotificationScheduler> {
  @Override
  @SuppressWarnings("unchecked")
  public com.stepstone.base.util.scheduler.tipsandfeedback.TipsAndFeedbackNotificationScheduler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    l4.TaskScheduler taskScheduler = targetScope.getInstance(l4.TaskScheduler.class);
    com.stepstone.base.core.common.os.SCDateProvider dateProvider = targetScope.getInstance(com.stepstone.base.core.common.os.SCDateProvider.class);
    app.repository.AppPreferences appPreferences = targetScope.getInstance(app.repository.AppPreferences.class);
    return new com.stepstone.base.util.scheduler.tipsandfeedback.TipsAndFeedbackNotificationScheduler(taskScheduler, dateProvider, appPreferences);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Lookups use the caller's scope as is, so the dependencies must be bound there or in one of
    // its parents.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
