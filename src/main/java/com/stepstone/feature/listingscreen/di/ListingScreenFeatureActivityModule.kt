/*
 * Registers the listing screen's bindings with Toothpick. The presenter interface maps to the
 * activity presenter, a dialog factory is bound to a single instance, and two helpers are built by
 * providers that fetch their own dependencies from ServiceLocator.
 */
package com.stepstone.feature.listingscreen.di

import com.stepstone.base.common.intentfactory.DebugViewIntentFactory
import com.stepstone.base.domain.interactor.SCResetNewOffersCountForAlertUseCase
import com.stepstone.base.screen.search.component.SCShowChangeCountryDialogFactory
import com.stepstone.base.util.SCIntentUtil
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import com.stepstone.feature.listingscreen.presentation.listing.ListingPresenter
import com.stepstone.feature.listingscreen.presentation.listing.presenter.ListingActivityPresenter
import di.ServiceLocator
import javax.inject.Provider
import toothpick.config.Module

/** The listing screen's scope: its presenter and the helpers only that screen uses. */
class ListingScreenFeatureActivityModule : Module() {
    init {
        bind(ListingPresenter::class.java).to(ListingActivityPresenter::class.java)
        // toInstance creates one dialog factory when the module is built, and every injection in
        // this scope shares it.
        bind(SCShowChangeCountryDialogFactory::class.java).toInstance(SCShowChangeCountryDialogFactory())
        // No singleton flag is set, so the provider runs again for each injection and each one
        // gets a new DebugViewIntentFactory.
        bind(DebugViewIntentFactory::class.java).toProviderInstance(Provider {
            DebugViewIntentFactory(ServiceLocator.getInstance(SCIntentUtil::class.java))
        })
        // providesSingleton keeps the first use case this provider returns and hands out that same
        // one afterwards.
        bind(SCResetNewOffersCountForAlertUseCase::class.java).toProviderInstance(Provider {
            SCResetNewOffersCountForAlertUseCase(
                ServiceLocator.getInstance(SCNetworkRequestManager::class.java),
                ServiceLocator.getInstance(SCRequestFactory::class.java),
            )
        }).providesSingleton()
    }
}
