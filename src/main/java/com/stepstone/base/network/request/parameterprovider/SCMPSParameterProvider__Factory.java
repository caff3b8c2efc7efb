/*
 * Builds SCMPSParameterProvider instances for the Toothpick injector. It pulls its four
 * constructor dependencies from the root scope and passes them in order. The flags below tell
 * Toothpick to keep one shared provider bound to the root scope instead of building one per
 * request.
 */
package com.stepstone.base.network.request.parameterprovider;

import apply.ApplyButtonDependency;

import app.repository.AppPreferences;
import app.repository.UserAccountRepository;

import com.stepstone.base.util.SCSessionUtil;

import toothpick.Factory;
import toothpick.Scope;

public final class SCMPSParameterProvider__Factory implements Factory<SCMPSParameterProvider> {
  @Override
  public SCMPSParameterProvider createInstance(Scope scope) {
    // Dependencies are looked up in the root scope, not the caller's scope, so bindings that exist
    // only in a child scope are never seen here.
    Scope targetScope = getTargetScope(scope);
    ApplyButtonDependency param1 = targetScope.getInstance(ApplyButtonDependency.class);
    SCSessionUtil param2 = targetScope.getInstance(SCSessionUtil.class);
    UserAccountRepository param3 = targetScope.getInstance(UserAccountRepository.class);
    AppPreferences param4 = targetScope.getInstance(AppPreferences.class);
    return new SCMPSParameterProvider(param1, param2, param3, param4);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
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

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // Because the scope flag is also true, Toothpick caches the first instance and returns it for
    // every later request.
    return true;
  }
}
