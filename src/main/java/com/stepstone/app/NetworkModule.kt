/*
 * Binds the networking stack into the root scope, one instance per type: the host components that
 * hold base URLs, token and session storage, header and URL helpers, the request factory and the
 * executors. Constructor arguments come from get(), resolved by type, so each must be bound in a
 * module of the same scope. Two classes are built with no arguments and then handed to
 * ServiceLocator.inject, which fills their injected members.
 */
package com.stepstone.app

import android.app.Application
import com.stepstone.base.core.common.cryptography.SCSessionDataEncryptor
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import com.stepstone.base.network.manager.SCRequestExecutor
import com.stepstone.base.network.manager.SCRequestExecutorProvider
import com.stepstone.base.network.manager.oauth.SCBasicOAuthMigrationHandler
import com.stepstone.base.network.manager.oauth.SCRefreshTokenExecutor
import com.stepstone.base.network.request.component.host.BffHostRequestComponent
import com.stepstone.base.network.request.component.host.HarmonisedHostRequestComponent
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.host.SCPnsHostRequestComponent
import com.stepstone.base.network.request.parameterprovider.SCSearchCriteriaParameterProvider
import com.stepstone.base.util.AuthHeaderProvider
import com.stepstone.base.util.SCLocaleUtil
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.base.util.SCUrlBuilder
import com.stepstone.base.util.factory.SCRetryPolicyFactory
import com.stepstone.base.util.volley.SCVolleyUtil
import com.stepstone.capability.network.api.token.SharedPreferencesTokenStorage
import com.stepstone.capability.network.api.token.TokenStorage
import di.ServiceLocator
import startup.AppInitializer
import toothpick.config.Module

/** The root scope's network bindings: hosts, session, URL building and request execution. */
class NetworkModule(application: Application) : Module() {
    init {
        // Each host component takes one scope-resolved argument; SCApplication reads baseUrl from
        // the default one and ApplyFlowUseCase from the harmonised one.
        singleton(SCDefaultHostRequestComponent::class.java) { SCDefaultHostRequestComponent(get()) }
        singleton(SCPnsHostRequestComponent::class.java) { SCPnsHostRequestComponent(get()) }
        singleton(BffHostRequestComponent::class.java) { BffHostRequestComponent(get()) }
        singleton(HarmonisedHostRequestComponent::class.java) { HarmonisedHostRequestComponent(get()) }
        singleton(TokenStorage::class.java) { SharedPreferencesTokenStorage(application) }
        singleton(SCSessionDataEncryptor::class.java) { SCSessionDataEncryptor(application) }
        singleton(SCSessionUtil::class.java) { SCSessionUtil(get(), get()) }
        singleton(AuthHeaderProvider::class.java) { AuthHeaderProvider(get()) }
        singleton(SCUrlBuilder::class.java) { SCUrlBuilder() }
        singleton(SCVolleyUtil::class.java) { SCVolleyUtil(application) }
        singleton(SCRequestExecutorProvider::class.java) { SCRequestExecutorProvider(get(), get()) }
        singleton(SCLocaleUtil::class.java) { SCLocaleUtil() }
        singleton(SCSearchCriteriaParameterProvider::class.java) { SCSearchCriteriaParameterProvider(get()) }
        singleton(SCRequestFactory::class.java) {
            // Besides the application, the factory takes ten arguments, each resolved by its
            // parameter type, so adding or reordering its constructor parameters means changing
            // this list with them.
            SCRequestFactory(application, get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
        singleton(SCRetryPolicyFactory::class.java) { SCRetryPolicyFactory() }
        singleton(SCBasicOAuthMigrationHandler::class.java) { SCBasicOAuthMigrationHandler() }
        singleton(AppInitializer::class.java) { AppInitializer() }
        singleton(SCRefreshTokenExecutor::class.java) { SCRefreshTokenExecutor(get(), get(), get(), get(), get()) }
        // Built with its no-argument constructor, then its injected members are filled through
        // ServiceLocator before the binding returns it, so callers never get it half-built.
        singleton(SCRequestExecutor::class.java) { SCRequestExecutor().also { ServiceLocator.inject(it) } }
        // Same pattern as the executor: the manager's members come from injection, not from its
        // constructor.
        singleton(SCNetworkRequestManager::class.java) { SCNetworkRequestManager().also { ServiceLocator.inject(it) } }
    }
}
