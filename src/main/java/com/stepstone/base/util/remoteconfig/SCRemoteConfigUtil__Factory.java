/*
 * Toothpick factory for SCRemoteConfigUtil that resolves five dependencies from the root scope, an
 * ExperimentConfigStore, a RemoteConfigSource, SCRemoteConfigFactory, SCRemoteConfigValueProvider
 * and SCDebugPreferencesUtil, and passes them to the constructor in that order. Its singleton and
 * scope flags are true, so one instance lives at the root.
 */
package com.stepstone.base.util.remoteconfig;

import toothpick.Factory;
import toothpick.Scope;

public final class SCRemoteConfigUtil__Factory implements Factory<com.stepstone.base.util.remoteconfig.SCRemoteConfigUtil> {
  @Override
  @SuppressWarnings("unchecked")
  public com.stepstone.base.util.remoteconfig.SCRemoteConfigUtil createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    app.repository.ExperimentConfigStore experimentConfigStore = targetScope.getInstance(app.repository.ExperimentConfigStore.class);
    ym.RemoteConfigSource remoteConfigSource = targetScope.getInstance(ym.RemoteConfigSource.class);
    // This holder only wraps one preferences repository created in its own constructor; it is
    // resolved here like the other dependencies rather than built directly.
    com.stepstone.base.util.remoteconfig.SCRemoteConfigFactory remoteConfigFactory = targetScope.getInstance(com.stepstone.base.util.remoteconfig.SCRemoteConfigFactory.class);
    com.stepstone.base.util.remoteconfig.SCRemoteConfigValueProvider remoteConfigValueProvider = targetScope.getInstance(com.stepstone.base.util.remoteconfig.SCRemoteConfigValueProvider.class);
    com.stepstone.base.util.SCDebugPreferencesUtil debugPreferencesUtil = targetScope.getInstance(com.stepstone.base.util.SCDebugPreferencesUtil.class);
    return new com.stepstone.base.util.remoteconfig.SCRemoteConfigUtil(experimentConfigStore, remoteConfigSource, remoteConfigFactory, remoteConfigValueProvider, debugPreferencesUtil);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The root scope keeps the single instance independent of any activity or fragment lifetime.
    return scope.getRootScope();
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
