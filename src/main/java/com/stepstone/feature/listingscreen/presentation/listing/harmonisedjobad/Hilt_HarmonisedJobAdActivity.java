/*
 * Base activity that has Hilt inject HarmonisedJobAdActivity once a context first becomes
 * available. The constructor registers a context listener, and that listener calls injectIfNeeded.
 * Injection lazily creates the ActivityComponentManager, casts its generated component to
 * HarmonisedJobAdComponent and injects the activity. The class also wraps the default view model
 * factory with Hilt's activity factory.
 */
package com.stepstone.feature.listingscreen.presentation.listing.harmonisedjobad;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HarmonisedJobAdActivity extends ComponentActivity implements
        GeneratedComponentManager<Object> {
    /**
     * The field is volatile so the double-checked locking in getComponentManager publishes a fully
     * built manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * This flag stops a second injection if the context listener fires again.
     */
    private boolean injected = false;

    /**
     * The constructor is package-private, so only classes in this package can extend this base.
     */
    Hilt_HarmonisedJobAdActivity() {
        super();
        // The listener is registered here so it is in place before the activity gets its context.
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_HarmonisedJobAdActivity.this.injectIfNeeded();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // The first null check skips the lock once the manager exists. The second check, inside
        // the lock, keeps two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = this.createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the inject call, so any re-entrant call made while injection
            // is running returns at once.
            injected = true;
            ((HarmonisedJobAdComponent) this.generatedComponent()).inject(UnsafeCasts.<HarmonisedJobAdActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory gets the superclass factory as its fallback.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
