/*
 * Toothpick factory that creates SCNotificationUtil from the android.app.Activity bound in the
 * nearest di.ActivityScope ancestor. With the singleton and scope flags set, one instance is kept
 * per activity scope.
 */
package com.stepstone.base.util.message;

import toothpick.Factory;
import toothpick.Scope;

public final class SCNotificationUtil__Factory implements Factory<com.stepstone.base.util.message.SCNotificationUtil> {
  @Override
  @SuppressWarnings("unchecked")
  public com.stepstone.base.util.message.SCNotificationUtil createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    android.app.Activity activity = targetScope.getInstance(android.app.Activity.class);
    return new com.stepstone.base.util.message.SCNotificationUtil(activity);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Resolving from the activity scope gives the util that scope's Activity rather than one from
    // the requester's own scope.
    return scope.getParentScope(di.ActivityScope.class);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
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
    return true;
  }
}
