/*
 * Toothpick factory that builds a TipsAndFeedbackNotificationUtil from the Application, a
 * ListingNavigator and a LabelProvider resolved in the requesting scope, passed in constructor
 * order. No singleton or scope flag is set, so each injection creates a new instance.
 */
package com.stepstone.base.util.scheduler.tipsandfeedback;

import toothpick.Factory;
import toothpick.Scope;

public final class TipsAndFeedbackNotificationUtil__Factory implements Factory<com.stepstone.base.util.scheduler.tipsandfeedback.TipsAndFeedbackNotificationUtil> {
  @Override
  @SuppressWarnings("unchecked")
  public com.stepstone.base.util.scheduler.tipsandfeedback.TipsAndFeedbackNotificationUtil createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    android.app.Application app = targetScope.getInstance(android.app.Application.class);
    service.ListingNavigator listingNavigator = targetScope.getInstance(service.ListingNavigator.class);
    // Here app still names the package, not the local Application variable, because Java resolves
    // names in type and class-literal positions without considering variables.
    app.tracking.feature.LabelProvider labelProvider = targetScope.getInstance(app.tracking.feature.LabelProvider.class);
    return new com.stepstone.base.util.scheduler.tipsandfeedback.TipsAndFeedbackNotificationUtil(app, listingNavigator, labelProvider);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
