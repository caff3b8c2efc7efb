/*
 * Creates the SCFeedbackNavigator for Toothpick, wiring in the activity, intent, locale,
 * preference, user, version and label helpers it needs. createInstance first switches to the
 * enclosing ActivityScope scope and resolves all seven dependencies there, in the order the
 * constructor takes them. Because both the scope and singleton flags are true, the navigator is
 * built once per activity scope and reused.
 */
package com.stepstone.base.presentation.common.navigator;

import com.stepstone.base.common.activity.SCActivity;
import com.stepstone.base.util.SCAppVersionUtil;
import com.stepstone.base.util.SCIntentUtil;
import com.stepstone.base.util.SCLocaleUtil;
import com.stepstone.base.util.SCUserProvider;

import app.tracking.feature.LabelProvider;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.AppPreferences;

import di.ActivityScope;

public final class SCFeedbackNavigator__Factory implements Factory<SCFeedbackNavigator> {
  @Override
  public SCFeedbackNavigator createInstance(Scope scope) {
    // All lookups below start at the activity scope rather than the caller's scope, so bindings
    // registered only in a narrower child scope are not seen.
    Scope targetScope = getTargetScope(scope);
    SCActivity param1 = targetScope.getInstance(SCActivity.class);
    SCIntentUtil param2 = targetScope.getInstance(SCIntentUtil.class);
    SCLocaleUtil param3 = targetScope.getInstance(SCLocaleUtil.class);
    AppPreferences param4 = targetScope.getInstance(AppPreferences.class);
    SCUserProvider param5 = targetScope.getInstance(SCUserProvider.class);
    SCAppVersionUtil param6 = targetScope.getInstance(SCAppVersionUtil.class);
    LabelProvider param7 = targetScope.getInstance(LabelProvider.class);
    return new SCFeedbackNavigator(param1, param2, param3, param4, param5, param6, param7);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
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
  public Scope getTargetScope(Scope scope) {
    return scope.getParentScope(ActivityScope.class);
  }
}
