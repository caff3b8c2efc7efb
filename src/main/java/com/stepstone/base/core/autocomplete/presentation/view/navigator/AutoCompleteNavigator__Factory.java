/*
 * Builds an AutoCompleteNavigator for the Toothpick injector. It looks up the SCActivity in the
 * nearest enclosing scope annotated with ActivityScope and passes it to the navigator's
 * constructor.
 */
package com.stepstone.base.core.autocomplete.presentation.view.navigator;

import com.stepstone.base.common.activity.SCActivity;

import di.ActivityScope;

import toothpick.Factory;
import toothpick.Scope;

public final class AutoCompleteNavigator__Factory implements Factory<AutoCompleteNavigator> {
  @Override
  public AutoCompleteNavigator createInstance(Scope scope) {
    // The activity is resolved from the ActivityScope parent, not from the requesting scope, which
    // ties the navigator to the activity that owns that scope.
    Scope targetScope = getTargetScope(scope);
    SCActivity activity = targetScope.getInstance(SCActivity.class);
    return new AutoCompleteNavigator(activity);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope
        .getParentScope(ActivityScope.class);
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Returns true to report a scope annotation, which matches getTargetScope redirecting to the
    // ActivityScope parent.
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
