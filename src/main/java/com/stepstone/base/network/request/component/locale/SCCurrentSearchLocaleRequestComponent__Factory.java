/*
 * Toothpick factory that builds an SCCurrentSearchLocaleRequestComponent from AppPreferences
 * alone. It marks the component scoped and singleton, and resolves it and its dependency in the
 * root scope, so child scopes share one instance.
 */
package com.stepstone.base.network.request.component.locale;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.AppPreferences;

public final class SCCurrentSearchLocaleRequestComponent__Factory implements Factory<SCCurrentSearchLocaleRequestComponent> {
  @Override public SCCurrentSearchLocaleRequestComponent createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppPreferences preferences = targetScope.getInstance(AppPreferences.class);
    return new SCCurrentSearchLocaleRequestComponent(
        preferences
    );
  }

  /**
   * The root scope is used whichever scope requested the component.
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
   * Scoped and singleton flags together make Toothpick keep the created instance.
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
