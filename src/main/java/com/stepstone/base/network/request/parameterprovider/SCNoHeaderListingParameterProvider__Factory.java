/*
 * Builds SCNoHeaderListingParameterProvider for Toothpick from a single ApplyButtonDependency
 * taken from the root scope.
 */
package com.stepstone.base.network.request.parameterprovider;

import apply.ApplyButtonDependency;

import toothpick.Factory;
import toothpick.Scope;

public final class SCNoHeaderListingParameterProvider__Factory implements Factory<SCNoHeaderListingParameterProvider> {
  @Override
  public SCNoHeaderListingParameterProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ApplyButtonDependency param1 = targetScope.getInstance(ApplyButtonDependency.class);
    return new SCNoHeaderListingParameterProvider(param1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Resolving against the root scope, whatever scope makes the request, means every child scope
    // is handed the same provider.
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
    // Together with the true scope flag, this makes Toothpick keep one instance instead of
    // building one per injection.
    return true;
  }
}
