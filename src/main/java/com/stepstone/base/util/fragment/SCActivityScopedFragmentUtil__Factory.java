/*
 * Toothpick factory for SCActivityScopedFragmentUtil that resolves the SCActivity and
 * SCFragmentUtil from the nearest ancestor scope annotated with di.ActivityScope and hands them to
 * the constructor. The singleton and scope flags are true, so Toothpick keeps one instance per
 * such activity scope.
 */
package com.stepstone.base.util.fragment;

import toothpick.Factory;
import toothpick.Scope;

public final class SCActivityScopedFragmentUtil__Factory implements Factory<com.stepstone.base.util.fragment.SCActivityScopedFragmentUtil> {
  @Override
  @SuppressWarnings("unchecked")
  public com.stepstone.base.util.fragment.SCActivityScopedFragmentUtil createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.stepstone.base.common.activity.SCActivity activity = targetScope.getInstance(com.stepstone.base.common.activity.SCActivity.class);
    com.stepstone.base.util.fragment.SCFragmentUtil fragmentUtil = targetScope.getInstance(com.stepstone.base.util.fragment.SCFragmentUtil.class);
    return new com.stepstone.base.util.fragment.SCActivityScopedFragmentUtil(activity, fragmentUtil);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Walking up to the enclosing ActivityScope ties the instance and its dependencies to that
    // activity's scope rather than to the requester's.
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
