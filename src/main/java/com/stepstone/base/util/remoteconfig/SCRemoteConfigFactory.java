/*
 * Singleton holder that creates one SCRemoteConfigPreferencesRepositoryImpl at construction and
 * returns that same object from getConfig on every call.
 */
package com.stepstone.base.util.remoteconfig;

import com.stepstone.base.data.repository.SCRemoteConfigPreferencesRepositoryImpl;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SCRemoteConfigFactory {
    private SCRemoteConfigPreferencesRepositoryImpl config;

    @Inject
    public SCRemoteConfigFactory() {
        this.config = new SCRemoteConfigPreferencesRepositoryImpl();
    }

    public SCRemoteConfigPreferencesRepositoryImpl getConfig() {
        return config;
    }
}
