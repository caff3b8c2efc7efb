/*
 * Registers how the app's root Toothpick scope builds its data-layer objects: configuration and
 * experiment sources, broadcast and notification services, trackers, listing, profile, attachment
 * and search repositories, use cases, view models and small utilities. Each key type is tied to a
 * factory lambda in one of two ways. Some go through singleton. Others, mostly view models,
 * listeners and use cases, go through a javax.inject.Provider given to toProviderInstance, which
 * Toothpick calls again on every injection, so those objects are never shared between consumers.
 * Inside the lambdas, get() pulls other bindings of the scope, and each bare get() takes its type
 * from the constructor parameter it fills. Besides the scope, the only value the lambdas close
 * over is the application passed to the constructor.
 */
package com.stepstone.app

import android.app.Application
import app.repository.AppConfig
import app.repository.OAuthRepository
import app.repository.SCOneClickApplyRepository
import app.repository.ApplyPromptStore
import app.repository.ListingRepository
import app.repository.EmailSubscriptionRepository
import app.repository.ExperimentConfigStore
import app.repository.LanguageSettingsRepository
import app.repository.ListingAnalyticsTracker
import app.repository.ListingDetailsRepository
import app.repository.MapViewModelDependency
import app.repository.NonFatalEventTrackingRepository
import app.repository.WorkExperienceRepository
import apply.ApplyButtonDependency
import com.stepstone.base.core.common.os.SCDateProvider
import com.stepstone.base.core.common.os.factory.SCAndroidObjectsFactory
import com.stepstone.base.data.mapper.SCSearchResponseDataMapper
import com.stepstone.base.data.mapper.SCUserMapper
import com.stepstone.base.data.repository.SCListingRemoteRepositoryImpl
import com.stepstone.base.data.repository.SCLoginRequestRepositoryImpl
import com.stepstone.base.data.repository.SCNonFatalEventTrackingRepositoryImpl
import com.stepstone.base.core.common.data.SCResourcesRepository
import com.stepstone.base.data.mapper.SCOAuthMapper
import com.stepstone.base.data.repository.SCListingLocalRepositoryImpl
import com.stepstone.base.data.repository.SCOAuthRepositoryImpl
import com.stepstone.base.data.repository.SCOneClickApplyRepositoryImpl
import com.stepstone.base.data.repository.SCListingRepositoryImpl
import com.stepstone.base.data.repository.UserLanguagesRepositoryImpl
import com.stepstone.base.data.repository.UserWorkExperienceRepositoryImpl
import com.stepstone.base.data.service.SCBackgroundNotificationServiceImpl
import com.stepstone.base.data.service.SCEventTrackingRepositoryImpl
import com.stepstone.base.data.service.SCFeatureResolverImpl
import com.stepstone.base.data.service.SCNewSavedJobsListenerImpl
import com.stepstone.base.data.service.SCPageViewTrackingRepositoryImpl
import com.stepstone.base.data.service.SCSendBroadcastServiceImpl
import com.stepstone.base.data.service.SCUpdatedSavedJobsListenerImpl
import com.stepstone.base.domain.repository.SCConfigRepository
import com.stepstone.base.util.SCActivityResolverUtil
import com.stepstone.base.util.SCDebugPreferencesUtil
import com.stepstone.base.util.SearchCriteriaLabelFormatter
import com.stepstone.base.util.SCIntentUtil
import com.stepstone.base.util.SCMailboxIntentProvider
import com.stepstone.base.util.SCTimeUtil
import com.stepstone.base.util.SCFavouriteChangeEventUtil
import com.stepstone.base.util.analytics.command.event.factory.SCEventFactory
import com.stepstone.base.util.analytics.command.event.factory.SCNonFatalExceptionEventFactory
import com.stepstone.base.util.analytics.command.pageview.factory.SCPageViewFactory
import com.stepstone.base.util.remoteconfig.SCRemoteConfigFactory
import com.stepstone.base.util.remoteconfig.SCRemoteConfigValueProvider
import com.stepstone.base.util.rx.SCRxFactory
import javax.inject.Provider
import navigation.HomeIntentFactory
import service.ListingNavigator
import services.SCNewSavedJobsListener
import services.SCUpdatedSavedJobsListener
import services.SendBroadcastService
import toothpick.config.Module
import ym.RemoteConfigSource
import com.stepstone.base.data.repository.SCRegisterUserProfileLocalDataSource
import com.stepstone.base.data.repository.SCUserProfileLocalDataSource
import com.stepstone.base.util.SCUserProvider
// Apply flow and attachment upload
import attachmentstorage.AttachmentsLocalRepository
import attachmenttracking.AttachmentsTrackingRepository
import com.stepstone.apply.presentation.ApplyFlowViewModel
import com.stepstone.apply.usecase.ApplyFlowUseCase
import com.stepstone.profile.attachments.repository.networking.AttachmentsNetworkingRepository
import com.stepstone.profile.attachments.usecase.UploadAttachmentUseCase
import profilecore.ProfileConfig
// The job ad web view and the web view components
import authorization.LegacyAuthorizationService
import com.stepstone.app.util.CookieManagerServiceImpl
import com.stepstone.app.util.UserAgentProviderServiceImpl
import com.stepstone.capability.daltetia.component.complex.webview.authenticatedwebview.AuthenticatedWebViewViewModel
import com.stepstone.capability.daltetia.component.complex.webview.authenticatedwebview.CookieManagerService
import com.stepstone.capability.designkit.component.complex.webview.basewebview.UserAgentProvider
import com.stepstone.capability.network.api.authorization.HarmonizedAuthorizationCookieHeaderStorage
import com.stepstone.search.jobad.jobad.presentation.JobAdViewModel
import com.stepstone.search.jobad.jobad.repository.networking.JobAdNetworkRepository
import com.stepstone.search.jobad.jobad.usecase.JobAdUseCase
import config.HostConfig
import config.UserAgentSource
import webview.unauthenticated.UnauthenticatedWebViewViewModel
import xw.LocalizationRepository
import com.stepstone.base.core.tracking.appindexing.SCAppIndexUtil
import com.stepstone.feature.splash.domain.interactor.SCJobDeepLinkActionResolverUseCase
import events.AppInitEventSource

// The job ad screens
import app.repository.AnalyticsTracker
import app.repository.LoginMethodStore
import app.tracking.feature.LabelProvider
import com.stepstone.base.common.initializer.SCApplicationInitializerProxy
import com.stepstone.base.common.intentfactory.SCLoginScreenIntentFactory
import com.stepstone.base.core.singlelisting.domain.interactor.FetchListingUseCase
import com.stepstone.base.data.service.SCAppIndexingRepositoryImpl
import com.stepstone.base.data.service.SCAppLabelProvider
import com.stepstone.base.data.service.SCCoverLetterEventTrackingRepositoryImpl
import com.stepstone.base.data.service.SCDeepLinkingServiceImpl
import com.stepstone.base.data.service.SCListingScreenEventTrackingRepositoryImpl
import com.stepstone.base.domain.interactor.MarkListingAsSeenUseCase
import com.stepstone.base.domain.interactor.RefreshOAuthTokensIfExpiredUseCase
import com.stepstone.base.domain.interactor.SCCheckAlertValidityUseCase
import com.stepstone.base.domain.interactor.SCRefreshUserInfoUseCase
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.base.util.deeplink.SCDeferredDeepLinkUtil
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.base.util.experiment.listing.CoverLetterGeneratorExperiment
import com.stepstone.base.util.experiment.listing.ReportThirdPartyContentExperiment
import com.stepstone.feature.filemanager.domain.interactor.SCGetSelectedAttachmentFilesUseCase
import com.stepstone.feature.listingscreen.navigator.SCListingShareNavigator
import com.stepstone.jobapplication.reportadcontent.GetReportThirdPartyContentUrlUseCase
import coverlettertracking.CoverLetterEventTrackingRepository
import listing.DatabaseConfig
import listingtracking.ListingScreenEventTrackingRepository
import sync.SkillsSynchronisationUseCase
import sync.WorkPreferencesSynchronizeUseCase

// Search results
import com.stepstone.base.core.autocomplete.presentation.mapper.SCAutoCompleteModelMapper
import app.intent.ListingScreenIntentFactory
import app.repository.RecentSearchRepository
import com.stepstone.base.data.mapper.SCSearchCriteriaMapper
import com.stepstone.base.data.repository.SCRecentSearchRepositoryImpl
import com.stepstone.base.domain.interactor.GetTopRecentSearchUseCase
import com.stepstone.base.domain.interactor.SCGetTopRecentSearchUseCase
import com.stepstone.base.util.experiment.resultlist.ResultListSearchBarConfig
import ff.SearchIntentFactory
import com.stepstone.resultlist.repository.networking.ResultListNetworkRepository
import com.stepstone.resultlist.usecase.ResultListUseCase
import hy.TrackingRepository
import oe.JobSearchResultListFragmentProvider
import app.repository.UserSessionStore
import com.stepstone.base.data.repository.SCUserSessionRepositoryImpl
import com.stepstone.base.db.model.util.SCFilterSectionUtil
import com.stepstone.feature.resultlist.domain.GetLocalQuickFilterTypesUseCase
import com.stepstone.feature.resultlist.domain.GetRemoteQuickFilterTypesUseCase
import com.stepstone.feature.resultlist.domain.QuickFilterAssembler
import com.stepstone.feature.resultlist.domain.interactor.GetAvailableFilterSectionsUseCase
import com.stepstone.feature.resultlist.domain.interactor.SearchParamsUseCase
import com.stepstone.feature.resultlist.presentation.FiltersButtonViewModel
import com.stepstone.feature.resultlist.presentation.QuickFiltersConfigProvider
import tracking.ResultListEventTrackingRepository
// The rest
import app.repository.UserAccountRepository
import com.stepstone.base.data.repository.SCUserAccountRepositoryImpl
import android.content.pm.PackageInfo
import app.dependency.AppRatingInstructorDependency
import com.stepstone.base.core.tracking.wrapper.SCCrashlyticsApiWrapper
import com.stepstone.base.core.tracking.wrapper.SCFirebasePerformanceApiWrapper
import com.stepstone.base.util.appUpdate.AppUpdateManagerApiWrapper
import com.stepstone.base.util.hints.wrapper.SCTapTargetViewApiWrapper
import com.stepstone.base.util.scheduler.common.SCExecutionWindowDayTimeAdjuster
import events.AlertCreatedEventSource
import events.AlertPausedEventSource
import events.LoginEventSource
import events.SavedJobEventSource
import l4.TaskScheduler
import com.stepstone.base.domain.interactor.SCFetchListingRecommendationsUseCase
import com.stepstone.base.domain.interactor.SCGetPersistedInfoForOffersUseCase
import com.stepstone.base.presentation.SCSavingOfferOnListFunctionalityDelegateImpl
import com.stepstone.base.screen.listing.component.applynow.config.ApplyButtonPropertiesCreator
import com.stepstone.base.util.ListingDateLabelProvider
import com.stepstone.base.util.SCJobApplicationStateDataProvider
import com.stepstone.base.util.SCUriUtil
import com.stepstone.base.util.experiment.listing.ExternalApplicationCtaExperiment
import com.stepstone.base.util.experiment.listing.ListingInterestedExperiment
import app.repository.UserProfileSource
import com.stepstone.base.core.common.os.SCSoftKeyboardUtil
import com.stepstone.base.data.repository.SCUserProfileSourceImpl
import com.stepstone.base.domain.interactor.SCUpdateUserProfileUseCase
import com.stepstone.base.network.error.AuthenticationFailureSourceAppenderSingle
import com.stepstone.base.network.error.SCAuthenticationFailureInterceptor
import com.stepstone.base.presentation.applynow.profile.update.basic.presenter.SCUpdateBasicProfileInfoPresenter
import profile.ProfilePresenter
import app.repository.ApplyStatusRepository
import com.stepstone.base.data.repository.SCApplyStatusRepositoryImpl
import com.stepstone.base.util.SCAppVersionUtil
import ff.NotificationChannelProvider
import ff.NotificationFactory
// The result list's data and domain factories
import com.stepstone.base.data.mapper.SCCriterionMapper
import com.stepstone.feature.resultlist.data.DeviceOrientationRepository
import com.stepstone.feature.resultlist.domain.interactor.ComposeResultListFirstPageInteractor
import com.stepstone.feature.resultlist.domain.interactor.ComposeSearchOffersInteractor
import com.stepstone.feature.resultlist.domain.interactor.FetchAttractorInteractor
import com.stepstone.feature.resultlist.domain.interactor.GetSearchOffersInteractor
import shortcut.ShortcutRepository
// What the autocomplete, map and bottom navigation factories' targets are handed
import ag.AutoCompleteAnalytics
import ag.AutoCompleteConfig
import com.stepstone.base.core.autocomplete.domain.interactor.GetCoordinatesFormLocationNameUseCase
import com.stepstone.base.core.autocomplete.domain.interactor.GetPredefinedSuggestionsListUseCase
import com.stepstone.base.core.autocomplete.domain.interactor.SCFetchPopularCitiesUseCase
import com.stepstone.base.core.autocomplete.domain.interactor.SCGetCityNameFromLastKnownLocationUseCase
import com.stepstone.base.core.autocomplete.domain.interactor.SCGetUniqueRecentSearchUseCase
import com.stepstone.base.core.autocomplete.domain.interactor.SCListenForAutoCompleteDataUseCase
import com.stepstone.base.core.autocomplete.presentation.viewmodel.factory.SCEmptySearchResultStrategyFactory
import oe.NavigationBadgeProvider
import oe.NavigationIconProvider
import oe.NavigationItemFactory
import oe.NavigationItemsSource
import oe.NavigationTabMapper
import oe.NavigationTitleProvider
import app.repository.ListingSearchRepository
import app.repository.SimilarListingsRepository
import com.stepstone.base.data.repository.SCListingSearchRepositoryImpl
import com.stepstone.base.data.repository.SCSimilarListingsRepositoryImpl
import app.repository.AttachmentDraftStore
import app.repository.ListingCollectionStore
import app.repository.ListingsCacheStore
import app.repository.LoadingStateListener
import app.repository.OnboardingState
import com.stepstone.base.core.common.os.SCWebViewUtil
import com.stepstone.base.data.repository.SCAttachmentDraftStoreImpl
import com.stepstone.base.data.repository.SCListingCollectionStoreImpl
import com.stepstone.base.data.repository.SCListingsCacheStoreImpl
import com.stepstone.base.data.repository.SCLoadingStateListenerImpl
import com.stepstone.base.data.repository.SCOnboardingStateImpl
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.domain.interactor.SCDeleteAllApplicationsUseCase
import com.stepstone.base.domain.interactor.SCDeleteAttachmentsDirectoryUseCase
import com.stepstone.base.domain.interactor.SCRemoveFavouritesOnLogoutUseCase
import session.LogoutRepository

/**
 * The root scope's bindings of the data layer: feature flags, local broadcasts, notifications, tracking,
 * the repositories of listings, the profile's work experiences and languages, and the magic link, the
 * remote config (its service stood in by values kept in memory) and the app's small utilities.
 */
class DataModule(application: Application) : Module() {
    /**
     * Provider lambdas run only when Toothpick injects their key, so their get() calls may name
     * types registered further down this block. The order of these lines therefore does not decide
     * what a Provider receives.
     */
    init {
        // AppConfig gets whatever resolving SCConfigRepository yields, not an object of its own.
        // Changing how SCConfigRepository is bound changes what every AppConfig consumer sees as
        // well.
        singleton(AppConfig::class.java) { get<SCConfigRepository>() }
        // The factory takes no arguments. ExperimentConfigStore and RemoteConfigSource below are
        // both read from its config property, so replacing this factory moves experiment flags and
        // remote config reads together.
        singleton(SCRemoteConfigFactory::class.java) { SCRemoteConfigFactory() }
        // Reads config from the factory bound just above rather than building a store. This key
        // and RemoteConfigSource therefore reach the same object whenever that property returns
        // one and the factory is shared.
        singleton(ExperimentConfigStore::class.java) { get<SCRemoteConfigFactory>().config }
        singleton(RemoteConfigSource::class.java) { get<SCRemoteConfigFactory>().config }
        singleton(SCRemoteConfigValueProvider::class.java) { SCRemoteConfigValueProvider() }
        // The rule for the whole module: a bare get() is typed by the parameter it fills.
        // Reordering or retyping a constructor's parameters changes which bindings are pulled,
        // with no edit needed here.
        singleton(SCDebugPreferencesUtil::class.java) { SCDebugPreferencesUtil(get()) }
        // Consumers must inject ApplyButtonDependency to reach this SCFeatureResolverImpl. The
        // implementation class is not a key in this module, so asking for SCFeatureResolverImpl by
        // name never returns this object.
        singleton(ApplyButtonDependency::class.java) { SCFeatureResolverImpl(get(), get(), get(), get()) }
        singleton(SCFavouriteChangeEventUtil::class.java) { SCFavouriteChangeEventUtil() }
        // The SCAndroidObjectsFactory type is spelled out instead of inferred, so exactly that
        // binding is resolved; the application comes straight from the module's constructor.
        singleton(SendBroadcastService::class.java) { SCSendBroadcastServiceImpl(application, get<SCAndroidObjectsFactory>()) }
        // Bound through toProviderInstance without providesSingleton, so each class injecting
        // SCNewSavedJobsListener receives its own listener built around the application. Nothing
        // held in one listener is visible through another.
        bind(SCNewSavedJobsListener::class.java).toProviderInstance(Provider {
            SCNewSavedJobsListenerImpl(application, get(), get())
        })
        // Follows the same per-injection rule, so two consumers of SCUpdatedSavedJobsListener
        // never hold the same SCUpdatedSavedJobsListenerImpl.
        bind(SCUpdatedSavedJobsListener::class.java).toProviderInstance(Provider {
            SCUpdatedSavedJobsListenerImpl(application, get(), get())
        })
        singleton(HomeIntentFactory::class.java) { HomeIntentFactory() }
        // ListingNavigator is the only key that reaches this SCBackgroundNotificationServiceImpl,
        // which gets the application plus three type-resolved arguments.
        singleton(ListingNavigator::class.java) {
            SCBackgroundNotificationServiceImpl(application, get(), get(), get())
        }
        singleton(SCEventFactory::class.java) { SCEventFactory() }
        singleton(SCPageViewFactory::class.java) { SCPageViewFactory() }
        singleton(SCNonFatalExceptionEventFactory::class.java) { SCNonFatalExceptionEventFactory() }
        // Three tracking keys, each answered by a different implementation class with two
        // type-resolved arguments. The key, not the implementation name, is what a consumer must
        // inject, so this tracker is reached only as ListingAnalyticsTracker.
        singleton(ListingAnalyticsTracker::class.java) { SCEventTrackingRepositoryImpl(get(), get()) }
        singleton(MapViewModelDependency::class.java) { SCPageViewTrackingRepositoryImpl(get(), get()) }
        singleton(NonFatalEventTrackingRepository::class.java) { SCNonFatalEventTrackingRepositoryImpl(get(), get()) }
        singleton(SCSearchResponseDataMapper::class.java) { SCSearchResponseDataMapper() }
        singleton(SCUserMapper::class.java) { SCUserMapper() }
        // ListingDetailsRepository, ListingRepository and ApplyPromptStore each construct a
        // separate listing implementation here. They are three distinct objects, and none of them
        // holds another's fields.
        singleton(ListingDetailsRepository::class.java) { SCListingRemoteRepositoryImpl(get(), get(), get(), get()) }
        // The work experience and language repositories each need three arguments resolved by
        // type. A new constructor parameter on either needs a binding of that type reachable from
        // this scope.
        singleton(WorkExperienceRepository::class.java) { UserWorkExperienceRepositoryImpl(get(), get(), get()) }
        singleton(LanguageSettingsRepository::class.java) { UserLanguagesRepositoryImpl(get(), get(), get()) }
        singleton(EmailSubscriptionRepository::class.java) { SCLoginRequestRepositoryImpl(get(), get()) }
        singleton(ListingRepository::class.java) { SCListingLocalRepositoryImpl(get(), get()) }
        singleton(ApplyPromptStore::class.java) { SCListingRepositoryImpl(get(), get(), get(), get()) }
        singleton(SCDateProvider::class.java) { SCDateProvider() }
        singleton(SCTimeUtil::class.java) { SCTimeUtil(get()) }
        singleton(SCRxFactory::class.java) { SCRxFactory() }
        // SCIntentUtil, SCActivityResolverUtil and, two lines down, SCMailboxIntentProvider get
        // the application rather than any Activity. Whatever they derive from it is tied to the
        // application's Context and lifetime.
        singleton(SCIntentUtil::class.java) { SCIntentUtil(application) }
        singleton(SCActivityResolverUtil::class.java) { SCActivityResolverUtil(application) }
        singleton(SCMailboxIntentProvider::class.java) { SCMailboxIntentProvider(application, get(), get()) }
        singleton(SCOAuthMapper::class.java) { SCOAuthMapper() }
        singleton(OAuthRepository::class.java) { SCOAuthRepositoryImpl(get(), get(), get()) }
        singleton(SCOneClickApplyRepository::class.java) { SCOneClickApplyRepositoryImpl() }
        singleton(SCResourcesRepository::class.java) { SCResourcesRepository(application) }
        singleton(SearchCriteriaLabelFormatter::class.java) { SearchCriteriaLabelFormatter(get()) }
        // The user's display name, from the profile and register model stored on the device
        singleton(SCUserProfileLocalDataSource::class.java) { SCUserProfileLocalDataSource(get()) }
        // Both local profile data sources are keyed by their own classes, so a constructor
        // parameter of either type resolves straight to these bindings with no interface in
        // between.
        singleton(SCRegisterUserProfileLocalDataSource::class.java) { SCRegisterUserProfileLocalDataSource(get()) }
        singleton(SCUserProvider::class.java) { SCUserProvider(get(), get(), get()) }
        // Apply flow and attachment upload
        singleton(ApplyFlowUseCase::class.java) { ApplyFlowUseCase(get(), get()) }
        // Each ApplyFlowViewModel injection builds a fresh view model, so its state never carries
        // from one screen into the next through this binding. The ApplyFlowUseCase above is
        // registered through singleton instead.
        bind(ApplyFlowViewModel::class.java).toProviderInstance(Provider { ApplyFlowViewModel(get()) })
        // The attachment size limit is fixed at 5, in megabytes by the parameter name. Every
        // reader of ProfileConfig gets this value, so changing it here changes the limit
        // everywhere ProfileConfig is read.
        singleton(ProfileConfig::class.java) { ProfileConfig(maxFileSizeMb = 5) }
        singleton(AttachmentsNetworkingRepository::class.java) { AttachmentsNetworkingRepository(get(), get()) }
        singleton(AttachmentsTrackingRepository::class.java) { AttachmentsTrackingRepository(get(), get()) }
        // AttachmentsLocalRepository is given the application directly, unlike its networking and
        // tracking siblings, whose two arguments each are resolved by type.
        singleton(AttachmentsLocalRepository::class.java) { AttachmentsLocalRepository(application) }
        // UploadAttachmentUseCase takes four type-resolved arguments; the attachment repositories
        // and ProfileConfig just above are the bindings this group offers for such types.
        singleton(UploadAttachmentUseCase::class.java) { UploadAttachmentUseCase(get(), get(), get(), get()) }
        singleton(HostConfig::class.java) { HostConfig(get()) }
        singleton(LocalizationRepository::class.java) { LocalizationRepository(get(), get()) }
        singleton(JobAdNetworkRepository::class.java) { JobAdNetworkRepository(get(), get()) }
        // JobAdUseCase is registered through singleton, while JobAdViewModel below is a Provider
        // binding, rebuilt on every injection with its one argument resolved again each time.
        singleton(JobAdUseCase::class.java) { JobAdUseCase(get()) }
        bind(JobAdViewModel::class.java).toProviderInstance(Provider { JobAdViewModel(get()) })
        // UserAgentSource is built straight from the application; the UserAgentProvider below,
        // UserAgentProviderServiceImpl, takes one argument resolved by type.
        singleton(UserAgentSource::class.java) { UserAgentSource(application) }
        singleton(UserAgentProvider::class.java) { UserAgentProviderServiceImpl(get()) }
        singleton(HarmonizedAuthorizationCookieHeaderStorage::class.java) { HarmonizedAuthorizationCookieHeaderStorage(get()) }
        singleton(LegacyAuthorizationService::class.java) { LegacyAuthorizationService(get()) }
        // CookieManagerServiceImpl needs four type-resolved arguments. The cookie header storage
        // and legacy authorization service just above are in the same scope, so any of its
        // parameters of those types receives them.
        singleton(CookieManagerService::class.java) { CookieManagerServiceImpl(get(), get(), get(), get()) }
        // Both web view view models are Provider bindings, so each web view gets a fresh view
        // model with its own get() calls. The authenticated one takes two arguments and the
        // unauthenticated one takes one.
        bind(AuthenticatedWebViewViewModel::class.java).toProviderInstance(Provider { AuthenticatedWebViewViewModel(get(), get()) })
        bind(UnauthenticatedWebViewViewModel::class.java).toProviderInstance(Provider { UnauthenticatedWebViewViewModel(get()) })
        // The job ad screens; each use case is made anew for each of its users
        singleton(DatabaseConfig::class.java) { SCDeepLinkingServiceImpl(application, get()) }
        singleton(SCApplicationInitializerProxy::class.java) { SCApplicationInitializerProxy() }
        singleton(SCDeferredDeepLinkUtil::class.java) { SCDeferredDeepLinkUtil() }
        singleton(LabelProvider::class.java) { SCAppLabelProvider(application) }
        // LoginMethodStore hands out whatever resolving SCSessionUtil yields, so the two keys give
        // one object whenever SCSessionUtil resolves to a single instance.
        singleton(LoginMethodStore::class.java) { get<SCSessionUtil>() }
        // Constructs its own SCAppIndexingRepositoryImpl, and the SCAppIndexingRepositoryImpl key
        // in the search results group constructs another. AnalyticsTracker and that key therefore
        // never hand out the same object.
        singleton(AnalyticsTracker::class.java) { SCAppIndexingRepositoryImpl(get()) }
        singleton(ListingScreenEventTrackingRepository::class.java) { SCListingScreenEventTrackingRepositoryImpl(get()) }
        singleton(CoverLetterEventTrackingRepository::class.java) { SCCoverLetterEventTrackingRepositoryImpl(get()) }
        singleton(CoverLetterGeneratorExperiment::class.java) { CoverLetterGeneratorExperiment(get()) }
        singleton(ReportThirdPartyContentExperiment::class.java) { ReportThirdPartyContentExperiment(get()) }
        singleton(SCListingShareNavigator::class.java) { SCListingShareNavigator() }
        singleton(SCLoginScreenIntentFactory::class.java) { SCLoginScreenIntentFactory(application) }
        singleton(ViewModelFactory::class.java) { ViewModelFactory() }
        singleton(GetReportThirdPartyContentUrlUseCase::class.java) { GetReportThirdPartyContentUrlUseCase(get()) }
        // A Provider binding's get() calls sit inside the lambda body, so FetchListingUseCase's
        // argument is resolved again on every injection rather than captured once when the module
        // is built.
        bind(FetchListingUseCase::class.java).toProviderInstance(Provider { FetchListingUseCase(get()) })
        bind(MarkListingAsSeenUseCase::class.java).toProviderInstance(Provider { MarkListingAsSeenUseCase(get()) })
        // Four arguments are gathered afresh each time this Provider runs. If any of their types
        // is itself a Provider binding, each new use case gets new copies of those as well.
        bind(SCCheckAlertValidityUseCase::class.java).toProviderInstance(Provider { SCCheckAlertValidityUseCase(get(), get(), get(), get()) })
        bind(SCRefreshUserInfoUseCase::class.java).toProviderInstance(Provider { SCRefreshUserInfoUseCase(get(), get(), get()) })
        bind(RefreshOAuthTokensIfExpiredUseCase::class.java).toProviderInstance(Provider {
            RefreshOAuthTokensIfExpiredUseCase(get(), get(), get())
        })
        bind(SCGetSelectedAttachmentFilesUseCase::class.java).toProviderInstance(Provider {
            SCGetSelectedAttachmentFilesUseCase(get(), get(), get())
        })
        // The skills and work preferences synchronisation use cases each take two type-resolved
        // arguments, and both are resolved again whenever the use case is injected.
        bind(SkillsSynchronisationUseCase::class.java).toProviderInstance(Provider { SkillsSynchronisationUseCase(get(), get()) })
        bind(WorkPreferencesSynchronizeUseCase::class.java).toProviderInstance(Provider { WorkPreferencesSynchronizeUseCase(get(), get()) })
        // Deep links, resolved into the screen they open once the app has started
        singleton(AppInitEventSource::class.java) { AppInitEventSource() }
        singleton(SCAppIndexUtil::class.java) { SCAppIndexUtil() }
        // The deep link resolver needs nine type-resolved arguments, and each injection runs all
        // nine get() calls again. Every dependency added to its constructor is resolved once per
        // resolver built.
        bind(SCJobDeepLinkActionResolverUseCase::class.java).toProviderInstance(Provider {
            SCJobDeepLinkActionResolverUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get())
        })
        // Search results
        singleton(SCAutoCompleteModelMapper::class.java) { SCAutoCompleteModelMapper() }
        singleton(RecentSearchRepository::class.java) { SCRecentSearchRepositoryImpl(get(), get()) }
        // Unlike the lambdas, to() leaves construction to Toothpick, which builds
        // SCGetTopRecentSearchUseCase through its own factory for that class. Its dependencies are
        // not listed in this module, and it is not registered through singleton.
        bind(GetTopRecentSearchUseCase::class.java).to(SCGetTopRecentSearchUseCase::class.java)
        singleton(SCSearchCriteriaMapper::class.java) { SCSearchCriteriaMapper() }
        singleton(SCAppIndexingRepositoryImpl::class.java) { SCAppIndexingRepositoryImpl(get()) }
        // ListingScreenIntentFactory is given the application, while SearchIntentFactory on the
        // next line is built with no arguments.
        singleton(ListingScreenIntentFactory::class.java) { ListingScreenIntentFactory(application) }
        singleton(SearchIntentFactory::class.java) { SearchIntentFactory() }
        singleton(ResultListSearchBarConfig::class.java) { ResultListSearchBarConfig(get()) }
        singleton(JobSearchResultListFragmentProvider::class.java) { JobSearchResultListFragmentProvider() }
        singleton(TrackingRepository::class.java) { TrackingRepository(get()) }
        singleton(ResultListNetworkRepository::class.java) { ResultListNetworkRepository(get(), get()) }
        singleton(ResultListUseCase::class.java) { ResultListUseCase(get(), get()) }
        // UserSessionStore is served by SCUserSessionRepositoryImpl with one argument resolved by
        // type; only the UserSessionStore key reaches it.
        singleton(UserSessionStore::class.java) { SCUserSessionRepositoryImpl(get()) }
        singleton(SCFilterSectionUtil::class.java) { SCFilterSectionUtil() }
        singleton(ResultListEventTrackingRepository::class.java) { ResultListEventTrackingRepository(get()) }
        // The quick filter pieces differ in input: the config provider and the remote type use
        // case each take one resolved argument, while the local type use case and the assembler
        // are built with none.
        singleton(QuickFiltersConfigProvider::class.java) { QuickFiltersConfigProvider(get()) }
        singleton(GetRemoteQuickFilterTypesUseCase::class.java) { GetRemoteQuickFilterTypesUseCase(get()) }
        singleton(GetLocalQuickFilterTypesUseCase::class.java) { GetLocalQuickFilterTypesUseCase() }
        singleton(QuickFilterAssembler::class.java) { QuickFilterAssembler() }
        singleton(SearchParamsUseCase::class.java) { SearchParamsUseCase(get()) }
        // GetAvailableFilterSectionsUseCase is rebuilt with two fresh get() calls on each
        // injection, while SCFilterSectionUtil and SearchParamsUseCase above are registered
        // through singleton.
        bind(GetAvailableFilterSectionsUseCase::class.java).toProviderInstance(Provider { GetAvailableFilterSectionsUseCase(get(), get()) })
        // FiltersButtonViewModel needs ten type-resolved arguments. The quick filter, search
        // params and filter section bindings of this group are in the same scope, and each
        // injection builds a new view model with all ten resolved again.
        bind(FiltersButtonViewModel::class.java).toProviderInstance(Provider {
            FiltersButtonViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
        })
        // The rest
        singleton(UserAccountRepository::class.java) { SCUserAccountRepositoryImpl(get(), get(), get(), get(), get()) }
        // getPackageInfo with flags 0 fills only the basic fields of PackageInfo, so its
        // activities, permissions and signatures stay unset. The package queried is the app's own,
        // named by the application.
        singleton(PackageInfo::class.java) { application.packageManager.getPackageInfo(application.packageName, 0) }
        singleton(AlertCreatedEventSource::class.java) { AlertCreatedEventSource() }
        singleton(AlertPausedEventSource::class.java) { AlertPausedEventSource() }
        singleton(LoginEventSource::class.java) { LoginEventSource() }
        singleton(SavedJobEventSource::class.java) { SavedJobEventSource() }
        singleton(AppRatingInstructorDependency::class.java) { AppRatingInstructorDependency() }
        // The API wrappers, TaskScheduler and the execution window adjuster are built with no
        // arguments, so nothing in this module hands them a Context or any configuration.
        singleton(SCCrashlyticsApiWrapper::class.java) { SCCrashlyticsApiWrapper() }
        singleton(SCFirebasePerformanceApiWrapper::class.java) { SCFirebasePerformanceApiWrapper() }
        singleton(AppUpdateManagerApiWrapper::class.java) { AppUpdateManagerApiWrapper() }
        singleton(SCTapTargetViewApiWrapper::class.java) { SCTapTargetViewApiWrapper() }
        singleton(TaskScheduler::class.java) { TaskScheduler() }
        singleton(SCExecutionWindowDayTimeAdjuster::class.java) { SCExecutionWindowDayTimeAdjuster() }
        // These three Provider bindings take no arguments, so each injection constructs a new
        // object and never shares one with another consumer.
        bind(SCFetchListingRecommendationsUseCase::class.java).toProviderInstance(Provider { SCFetchListingRecommendationsUseCase() })
        bind(SCGetPersistedInfoForOffersUseCase::class.java).toProviderInstance(Provider { SCGetPersistedInfoForOffersUseCase() })
        bind(SCSavingOfferOnListFunctionalityDelegateImpl::class.java).toProviderInstance(Provider { SCSavingOfferOnListFunctionalityDelegateImpl() })
        singleton(SCJobApplicationStateDataProvider::class.java) { SCJobApplicationStateDataProvider() }
        singleton(SCUriUtil::class.java) { SCUriUtil() }
        singleton(ListingDateLabelProvider::class.java) { ListingDateLabelProvider() }
        singleton(ApplyButtonPropertiesCreator::class.java) { ApplyButtonPropertiesCreator() }
        singleton(ListingInterestedExperiment::class.java) { ListingInterestedExperiment() }
        singleton(ExternalApplicationCtaExperiment::class.java) { ExternalApplicationCtaExperiment() }
        // UserProfileSource is served by SCUserProfileSourceImpl with two type-resolved arguments,
        // and only this key reaches it.
        singleton(UserProfileSource::class.java) { SCUserProfileSourceImpl(get(), get()) }
        singleton(AuthenticationFailureSourceAppenderSingle::class.java) { AuthenticationFailureSourceAppenderSingle() }
        singleton(SCAuthenticationFailureInterceptor::class.java) { SCAuthenticationFailureInterceptor() }
        bind(SCUpdateUserProfileUseCase::class.java).toProviderInstance(Provider { SCUpdateUserProfileUseCase() })
        // ProfilePresenter is answered by resolving SCUpdateBasicProfileInfoPresenter inside a
        // Provider. Each ProfilePresenter injection repeats that lookup and gets whatever it
        // returns at that moment.
        bind(ProfilePresenter::class.java).toProviderInstance(Provider { get<SCUpdateBasicProfileInfoPresenter>() })
        singleton(SCSoftKeyboardUtil::class.java) { SCSoftKeyboardUtil() }
        // ApplyStatusRepository is built through SCApplyStatusRepositoryImpl with no arguments;
        // the ApplyStatusRepository key is the only way to reach that object.
        singleton(ApplyStatusRepository::class.java) { SCApplyStatusRepositoryImpl() }
        singleton(SCAppVersionUtil::class.java) { SCAppVersionUtil() }
        // The notification factory and channel provider are built with no arguments and are keyed
        // by their own classes.
        singleton(NotificationFactory::class.java) { NotificationFactory() }
        singleton(NotificationChannelProvider::class.java) { NotificationChannelProvider() }
        // The result list's data and domain factories
        singleton(DeviceOrientationRepository::class.java) { DeviceOrientationRepository() }
        singleton(ShortcutRepository::class.java) { ShortcutRepository() }
        singleton(SCCriterionMapper::class.java) { SCCriterionMapper() }
        // The four result list interactors are argument-free Provider bindings, so each one
        // injected is a separate object, even when one class injects the same interactor twice.
        bind(GetSearchOffersInteractor::class.java).toProviderInstance(Provider { GetSearchOffersInteractor() })
        bind(ComposeSearchOffersInteractor::class.java).toProviderInstance(Provider { ComposeSearchOffersInteractor() })
        bind(FetchAttractorInteractor::class.java).toProviderInstance(Provider { FetchAttractorInteractor() })
        bind(ComposeResultListFirstPageInteractor::class.java).toProviderInstance(Provider { ComposeResultListFirstPageInteractor() })
        // What the autocomplete, map and bottom navigation factories' targets are handed; each use case anew
        singleton(AutoCompleteConfig::class.java) { AutoCompleteConfig() }
        singleton(AutoCompleteAnalytics::class.java) { AutoCompleteAnalytics() }
        singleton(SCEmptySearchResultStrategyFactory::class.java) { SCEmptySearchResultStrategyFactory() }
        // None of the six autocomplete use cases receives an argument from this module; each is
        // constructed bare.
        bind(GetCoordinatesFormLocationNameUseCase::class.java).toProviderInstance(Provider { GetCoordinatesFormLocationNameUseCase() })
        bind(GetPredefinedSuggestionsListUseCase::class.java).toProviderInstance(Provider { GetPredefinedSuggestionsListUseCase() })
        bind(SCFetchPopularCitiesUseCase::class.java).toProviderInstance(Provider { SCFetchPopularCitiesUseCase() })
        bind(SCGetCityNameFromLastKnownLocationUseCase::class.java).toProviderInstance(Provider { SCGetCityNameFromLastKnownLocationUseCase() })
        bind(SCGetUniqueRecentSearchUseCase::class.java).toProviderInstance(Provider { SCGetUniqueRecentSearchUseCase() })
        bind(SCListenForAutoCompleteDataUseCase::class.java).toProviderInstance(Provider { SCListenForAutoCompleteDataUseCase() })
        // The six bottom navigation helpers take no arguments and are keyed by their own classes,
        // so each is reached only by its exact type.
        singleton(NavigationItemFactory::class.java) { NavigationItemFactory() }
        singleton(NavigationItemsSource::class.java) { NavigationItemsSource() }
        singleton(NavigationTabMapper::class.java) { NavigationTabMapper() }
        singleton(NavigationBadgeProvider::class.java) { NavigationBadgeProvider() }
        singleton(NavigationIconProvider::class.java) { NavigationIconProvider() }
        singleton(NavigationTitleProvider::class.java) { NavigationTitleProvider() }
        // The listing search and the similar listings
        singleton(ListingSearchRepository::class.java) { SCListingSearchRepositoryImpl(get(), get(), get()) }
        singleton(SimilarListingsRepository::class.java) { SCSimilarListingsRepositoryImpl(get(), get(), get()) }
        // The updated-jobs and log-out use cases' stores and collaborators
        singleton(ListingsCacheStore::class.java) { SCListingsCacheStoreImpl(get<SCDatabaseHelper>().offerDao()) }
        // AttachmentDraftStore is built from the application, unlike the two DAO-backed stores
        // around it.
        singleton(AttachmentDraftStore::class.java) { SCAttachmentDraftStoreImpl(application) }
        singleton(ListingCollectionStore::class.java) { SCListingCollectionStoreImpl(get<SCDatabaseHelper>().offerDao()) }
        // OnboardingState takes one type-resolved argument, while LoadingStateListener and
        // SCWebViewUtil are built with none.
        singleton(OnboardingState::class.java) { SCOnboardingStateImpl(get()) }
        singleton(LoadingStateListener::class.java) { SCLoadingStateListenerImpl() }
        singleton(SCWebViewUtil::class.java) { SCWebViewUtil() }
        singleton(LogoutRepository::class.java) { LogoutRepository() }
        // The three log-out use cases are argument-free Provider bindings, so a class that injects
        // one gets an object that no other class holds.
        bind(SCDeleteAllApplicationsUseCase::class.java).toProviderInstance(Provider { SCDeleteAllApplicationsUseCase() })
        bind(SCDeleteAttachmentsDirectoryUseCase::class.java).toProviderInstance(Provider { SCDeleteAttachmentsDirectoryUseCase() })
        bind(SCRemoveFavouritesOnLogoutUseCase::class.java).toProviderInstance(Provider { SCRemoveFavouritesOnLogoutUseCase() })
    }
}
