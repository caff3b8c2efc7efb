/*
 * Stands in for Hilt's component hierarchy with plain inner classes: the application component
 * gives out a retained-component builder, the retained component gives out an activity-component
 * builder, and the activity component supplies the view model factory machinery and empty inject
 * methods. Every builder ignores the holders, handles and activities passed to it and just
 * constructs the next level, so no component keeps per-activity state besides the retained
 * lifecycle. View model creation always ends in the map passed to the constructor.
 */
package com.stepstone.app.hilt

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.stepstone.base.core.bottomnavigation.presentation.view.BottomNavigationActivity
import com.stepstone.base.core.bottomnavigation.presentation.view.BottomNavigationInjector
import com.stepstone.feature.listingscreen.presentation.listing.ListingActivity
import com.stepstone.feature.listingscreen.presentation.listing.ListingActivityInjector
import com.stepstone.feature.listingscreen.presentation.listing.harmonisedjobad.HarmonisedJobAdActivity
import com.stepstone.feature.listingscreen.presentation.listing.harmonisedjobad.HarmonisedJobAdComponent
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/*
 * The Hilt component chain, written by hand in place of Hilt's generated code: the Application
 * hands [SCApplicationComponent] to Hilt's ActivityComponentManager, which builds an activity
 * component through it for each Hilt_* activity. View models that hiltViewModel() builds are the
 * entries of [viewModels]; their constructor arguments come from the program's Toothpick root scope.
 */
class SCApplicationComponent(private val viewModels: Map<Class<*>, Provider<ViewModel>>) :
    GeneratedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

    /**
     * Every call returns a new builder whose build() makes a fresh RetainedComponent; the
     * SavedStateHandleHolder is dropped.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        override fun savedStateHandleHolder(holder: dagger.hilt.android.internal.managers.SavedStateHandleHolder) = this
        override fun build(): ActivityRetainedComponent = RetainedComponent()
    }

    /**
     * Inner, so it and the classes it builds reach the outer viewModels map.
     */
    private inner class RetainedComponent :
        ActivityRetainedComponent, GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

        // Hilt clears it when the activity ends for good.
        private val retainedLifecycle = RetainedLifecycleImpl()

        override fun getActivityRetainedLifecycle() = retainedLifecycle

        /**
         * The activity given to the builder is ignored, so one SCActivityComponent class serves
         * every activity alike.
         */
        override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
            override fun activity(activity: Activity) = this
            override fun build(): ActivityComponent = SCActivityComponent()
        }
    }

    private inner class SCActivityComponent :
        ActivityComponent, GeneratedComponent, BottomNavigationInjector, DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, ListingActivityInjector, HarmonisedJobAdComponent {

        /**
         * No-op: this component supplies nothing to the bottom navigation activity.
         */
        override fun injectBottomNavigationActivity(bottomNavigationActivity: BottomNavigationActivity) = Unit

        /**
         * Every key of viewModels is marked true, so Hilt sends creation of those classes through
         * the factory built on ViewModelBuilder, while a class not in the map is left to the
         * default factory.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                viewModels.keys.associateWith { true },
                ViewModelBuilder()
            )

        // Consent (hiltViewModel() builds its factory through this entry point)
        override fun getViewModelKeys(): Map<Class<*>, Boolean> = viewModels.keys.associateWith { true }

        /**
         * A new builder each time; Hilt builds one view model component per view model it creates.
         */
        override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = ViewModelBuilder()

        // The job ad screens (their fields come from Toothpick)
        override fun injectListingActivity(listingActivity: ListingActivity) = Unit

        /**
         * No-op like the other inject methods; the harmonised job ad activity gets no dependencies
         * from here.
         */
        override fun inject(activity: HarmonisedJobAdActivity) = Unit
    }

    private inner class ViewModelBuilder : ViewModelComponentBuilder {
        /**
         * The SavedStateHandle and view model lifecycle are discarded, so view models from the map
         * cannot receive them through this component.
         */
        override fun savedStateHandle(handle: androidx.lifecycle.SavedStateHandle) = this
        override fun viewModelLifecycle(lifecycle: dagger.hilt.android.ViewModelLifecycle) = this
        override fun build(): ViewModelComponent = SCViewModelComponent()
    }

    private inner class SCViewModelComponent :
        ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        /**
         * The same map for every view model component; Hilt calls the provider stored under the
         * requested class to create the instance.
         */
        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = viewModels
        /**
         * Empty, so no class can be created with assisted arguments through this component.
         */
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    }
}
