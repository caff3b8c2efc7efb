/*
 * Toothpick factory that builds an SCCurrentUiLocaleRequestComponent from AppPreferences and
 * SCLocaleUtil. It marks the component scoped and singleton, and resolves it and its dependencies
 * in the root scope, so one instance is shared across child scopes.
 */
package com.stepstone.base.network.request.component.locale;

import com.stepstone.base.util.SCLocaleUtil;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.AppPreferences;

public final class SCCurrentUiLocaleRequestComponent__Factory implements Factory<SCCurrentUiLocaleRequestComponent> {
  @Override public SCCurrentUiLocaleRequestComponent createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppPreferences preferences = targetScope.getInstance(AppPreferences.class);
    // Both dependencies come from the root target scope, the same scope the component itself is
    // cached in.
    SCLocaleUtil localeUtil = targetScope.getInstance(SCLocaleUtil.class);
    return new SCCurrentUiLocaleRequestComponent(
        preferences, 
        localeUtil
    );
  }

  /**
   * Always the root scope, regardless of which scope the request came from.
   */
  @Override public Scope getTargetScope(Scope scope)  {
    return ((scope.getRootScope()));
  }

  @Override public boolean hasProvidesSingletonAnnotation()  {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation()  {
    return false;
  }

  /**
   * With hasSingletonAnnotation also true, Toothpick keeps the instance rather than creating one
   * per lookup.
   */
  @Override public boolean hasScopeAnnotation()  {
    return true;
  }

  @Override public boolean hasSingletonAnnotation()  {
    return true;
  }

  @Override public boolean hasReleasableAnnotation()  {
    return false;
  }
}
