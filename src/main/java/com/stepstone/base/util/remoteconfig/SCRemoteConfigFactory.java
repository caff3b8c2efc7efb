package com.stepstone.base.util.remoteconfig;

import ay.RemoteConfig;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SCRemoteConfigFactory {
    private RemoteConfig config;

    @Inject
    public SCRemoteConfigFactory() {
        // Created once here, so getConfig always returns this same instance.
        this.config = new RemoteConfig();
    }

    public RemoteConfig getConfig() {
        return config;
    }
}
