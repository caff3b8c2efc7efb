/*
 * Builds the app's network request objects for injected callers, and none of its methods sends or
 * queues a request. Most methods call one of the private pair helpers to combine a locale
 * component with a host component, then pass that holder and the caller's arguments into a request
 * class. The helper chosen decides where the locale comes from: the current search locale, the
 * current UI locale, or a country and language given by the caller. It also decides which host is
 * used: default, PNS, BFF or harmonised. Search requests go through selectSearchRequest, which
 * picks the request class from the ads flag in AppConfig on every call. A few methods take a full
 * URL and Volley listeners with no component holder, and two generic methods wrap an existing
 * ManagedRequest.
 */
package com.stepstone.base.network.factory

import android.app.Application
import android.net.Uri

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.stepstone.base.api.ActiveEmailAlertApi
import com.stepstone.base.api.AlertApi
import com.stepstone.base.api.Attachment
import com.stepstone.base.api.ItemType
import com.stepstone.base.api.ScreeningAnswer
import com.stepstone.base.api.SearchApi
import com.stepstone.base.api.SearchCriteriaApi
import com.stepstone.base.domain.model.SCEducationItemModel
import com.stepstone.base.domain.model.SCLanguageItemModel
import com.stepstone.base.domain.model.SearchCriteriaModel
import com.stepstone.base.domain.model.WorkExperienceModel
import com.stepstone.base.network.generic.SCBaseSearchRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.manager.RequestResultHandler
import com.stepstone.base.network.request.ActiveEmailAlertCreateRequest
import com.stepstone.base.network.request.AlertCreateRequest
import com.stepstone.base.network.request.SCListingRequest
import com.stepstone.base.network.request.SCRefreshOAuthTokensRequest
import com.stepstone.base.network.request.component.host.BffHostRequestComponent
import com.stepstone.base.network.request.component.host.HarmonisedHostRequestComponent
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.host.SCPnsHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentUiLocaleRequestComponent
import com.stepstone.base.network.request.parameterprovider.SCSearchCriteriaParameterProvider
import com.stepstone.base.util.JsonRequest
import com.stepstone.base.util.RawRequest
import com.stepstone.base.util.RequestMarker
import com.stepstone.base.util.ResponseCallback
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.base.util.ByteArrayRequest
import com.stepstone.base.db.model.Favourite

import com.stepstone.base.R

import app.network.request.ActivateUserRequest
import app.network.request.AddFavouritesRequest
import request.AlertUpdateRequest
import request.CompanyRequest
import app.network.request.CustomHeadersRequest
import request.DeleteAllRequest
import app.network.request.DeleteAttachmentRequest
import app.network.request.DeleteFavouriteRequest
import app.network.request.DeletePnsJobAlertRequest
import app.network.request.DeleteLanguageRequest
import app.network.request.DeleteWorkExperienceRequest
import app.network.request.DeleteWorkPreferencesJobTitleRequest
import request.EducationRequest
import request.EducationUpdateRequest
import request.FetchRequest
import app.network.request.FiltersRequest
import app.network.request.GetAttachmentRequest
import app.network.request.GetAttachmentsListRequest
import request.GetFavouriteDetailRequest
import app.network.request.GetFavouritesRequest
import app.network.request.GetSavedJobsRequest
import request.IdRequest
import request.InputTypesRequest
import app.network.request.InstallationUpsertRequest
import app.network.request.JobLocationCreateRequest
import app.network.request.JobLocationDeleteRequest
import app.network.request.JobTitleCreateRequest
import app.network.request.LanguageCreateRequest
import app.network.request.LanguageSearchRequest
import app.network.request.LanguagesQueryRequest
import request.LegacySearchRequest
import request.ListingAnswersRequest
import app.network.request.ListingApplyRequest
import app.network.request.ListingTranslateRequest
import app.network.request.ListingRecommendationsRequest
import app.network.request.ListingsCountRequest
import auth.AuthorizationRequest
import request.PlainRequest
import request.RegistrationRequest
import app.network.request.SaveJobRequest
import app.network.request.SearchPageRequest
import request.ServerIdRequest
import request.SessionSettingsRequest
import request.SimpleRequest
import request.SkillByIdRequest
import request.SkillByNameRequest
import app.network.request.SkillsFromJobTitleRequest
import request.SkillsRequest
import request.SocialLoginRequest
import app.network.request.TriggerLoginFlowRequest
import request.TypeRequest
import app.network.request.UpdateAlertLastInteractionRequest
import app.network.request.UpdateLanguageRequest
import app.network.request.UpdateWorkExperienceRequest
import app.network.request.UploadAttachmentRequest
import app.network.request.UserProfileRequest
import app.network.request.UserProfileUpdateRequest
import app.network.request.UserRecommendationsRequest
import app.network.request.UserStatusRequest
import app.network.request.WorkExperienceCreateRequest
import app.network.request.WorkExperiencesQueryRequest
import app.network.request.WorkPreferencesQueryRequest

import app.repository.AppConfig
import app.repository.AppPreferences

import payload.FavouriteResponse

import answers.AnswerWithBoolean
import answers.AnswerWithId
import answers.AnswerWithText

import components.RequestComponentsHolder

import locale.LocaleParams

import wrappers.RequestWithListener
import wrappers.RequestWithUrl

import http.RawResponse

import session.TokenException

import logging.Logger

import search.SearchParams

import upload.ProgressListener

import javax.inject.Inject
import javax.inject.Singleton

import org.json.JSONObject

/**
 * Singleton, so every caller shares the same injected host and locale components. Each factory
 * method still builds a new RequestComponentsHolder, so no pair is shared between requests.
 */
@Singleton
class SCRequestFactory @Inject constructor(
    private val application: Application,
    private val preferencesRepository: AppPreferences,
    private val configRepository: AppConfig,
    private val sessionUtil: SCSessionUtil,
    private val defaultHostRequestComponent: SCDefaultHostRequestComponent,
    private val pnsHostRequestComponent: SCPnsHostRequestComponent,
    private val bffHostRequestComponent: BffHostRequestComponent,
    private val harmonisedHostRequestComponent: HarmonisedHostRequestComponent,
    private val currentSearchLocaleRequestComponent: SCCurrentSearchLocaleRequestComponent,
    private val currentUiLocaleRequestComponent: SCCurrentUiLocaleRequestComponent,
    private val searchCriteriaParameterProvider: SCSearchCriteriaParameterProvider
) {

    /**
     * Pairs the current search locale with the BFF host; only createListingDetailRequest uses this
     * pair.
     */
    private fun createSearchLocaleBffPair() = RequestComponentsHolder(
        first = currentSearchLocaleRequestComponent,
        second = bffHostRequestComponent
    )

    /**
     * The pair used by most methods here. Each call allocates a new holder, but both components
     * inside it are the same injected instances every time, so any state they hold is shared by
     * all requests built with them.
     */
    private fun createSearchLocaleDefaultHostPair() = RequestComponentsHolder(
        first = currentSearchLocaleRequestComponent,
        second = defaultHostRequestComponent
    )

    /**
     * Search locale with the harmonised host; used only by the favourite detail, favourite save
     * and saved jobs requests.
     */
    private fun createSearchLocaleHarmonisedHostPair() =
        RequestComponentsHolder(
            first = currentSearchLocaleRequestComponent,
            second = harmonisedHostRequestComponent
        )

    /**
     * Search locale with the PNS host; used by push registration, job alert delete, alert last
     * interaction and fetch requests.
     */
    private fun createSearchLocalePnsHostPair() = RequestComponentsHolder(
        first = currentSearchLocaleRequestComponent,
        second = pnsHostRequestComponent
    )

    /**
     * Takes the UI locale rather than the search locale; used by the trigger login flow, type and
     * filters requests, all on the default host.
     */
    private fun createUiLocaleDefaultHostPair() = RequestComponentsHolder(
        first = currentUiLocaleRequestComponent,
        second = defaultHostRequestComponent
    )

    /**
     * The only pair that ignores both injected locale components: it builds LocaleParams from the
     * caller's codes, so createAlertUpdateRequest sends the locale the caller gives instead of the
     * current one.
     */
    private fun createCountryLanguagePnsHostPair(
        countryCode: String,
        languageCode: String
    ) = RequestComponentsHolder(
        first = LocaleParams(
            countryCode,
            languageCode
        ),
        second = pnsHostRequestComponent
    )

    /**
     * The holder's second type is fixed to SCDefaultHostRequestComponent, so neither search
     * request class can be built with the PNS, BFF or harmonised host. The ads flag is read again
     * on each call, so a config change takes effect with the next search.
     */
    private fun selectSearchRequest(
        requestComponentsHolder: RequestComponentsHolder<*, SCDefaultHostRequestComponent>,
        searchApi: SearchApi,
        offset: Long,
        sortKey: String,
        sortOrder: String,
        shouldRequestOffersFromMainSectionOnly: Boolean
    ): SCBaseSearchRequest =
        if (configRepository.isAdsEnabled()) {
            // Ads enabled: SearchPageRequest is built, with the main section flag passed through
            // unchanged.
            createMainSectionSearchRequest(
                requestComponentsHolder,
                searchApi,
                offset,
                sortKey,
                sortOrder,
                shouldRequestOffersFromMainSectionOnly
            )
        } else {
            // Ads disabled: LegacySearchRequest gets exactly the same arguments, so callers see no
            // difference in the parameters they supply.
            createLegacySearchRequest(
                requestComponentsHolder,
                searchApi,
                offset,
                sortKey,
                sortOrder,
                shouldRequestOffersFromMainSectionOnly
            )
        }

    /**
     * Both builders add the shared searchCriteriaParameterProvider to the caller's arguments; the
     * two request classes take identical constructor lists.
     */
    private fun createMainSectionSearchRequest(
        requestComponentsHolder: RequestComponentsHolder<*, SCDefaultHostRequestComponent>,
        searchApi: SearchApi,
        offset: Long,
        sortKey: String,
        sortOrder: String,
        shouldRequestOffersFromMainSectionOnly: Boolean
    ) = SearchPageRequest(
        requestComponentsHolder,
        searchCriteriaParameterProvider,
        searchApi,
        offset,
        sortKey,
        sortOrder,
        shouldRequestOffersFromMainSectionOnly
    )

    private fun createLegacySearchRequest(
        requestComponentsHolder: RequestComponentsHolder<*, SCDefaultHostRequestComponent>,
        searchApi: SearchApi,
        offset: Long,
        sortKey: String,
        sortOrder: String,
        shouldRequestOffersFromMainSectionOnly: Boolean
    ) = LegacySearchRequest(
        requestComponentsHolder,
        searchCriteriaParameterProvider,
        searchApi,
        offset,
        sortKey,
        sortOrder,
        shouldRequestOffersFromMainSectionOnly
    )

    /**
     * Loads the work experience list; the create, update and delete counterparts further down all
     * use the same search locale and default host pair.
     */
    fun createWorkExperiencesRequest() =
        WorkExperiencesQueryRequest(createSearchLocaleDefaultHostPair())

    fun createWorkExperienceRequest(workExperienceModel: WorkExperienceModel) =
        WorkExperienceCreateRequest(workExperienceModel, createSearchLocaleDefaultHostPair())

    fun createWorkPreferencesRequest() = WorkPreferencesQueryRequest(createSearchLocaleDefaultHostPair())

    /**
     * installationId is filled from the stored push token, while token is the id passed in. The
     * app name comes from a string resource, so it follows the device's resource configuration.
     */
    fun createPushRegistrationRequest(pushId: String) =
        InstallationUpsertRequest(
            requestComponentsHolder = createSearchLocalePnsHostPair(),
            installationId = preferencesRepository.pushToken,
            token = pushId,
            appName = application.resources.getString(R.string.settings_host_app_name)
        )

    /**
     * jobTitle is passed by position and the holder by name, which Kotlin allows because the named
     * argument comes last.
     */
    fun createSkillsFromJobTitleRequest(
        jobTitle: String
    ): SkillsFromJobTitleRequest =
        SkillsFromJobTitleRequest(
            jobTitle,
            requestComponentsHolder = createSearchLocaleDefaultHostPair()
        )

    /**
     * The cover letter, attachments and screening answers may each be null and are passed through
     * as is; nothing here replaces them with empty values.
     */
    fun createApplicationRequest(
        listingServerId: String,
        coverLetterContent: String?,
        attachments: List<Attachment>?,
        screeningAnswerList: List<ScreeningAnswer>?
    ): ListingApplyRequest =
        ListingApplyRequest(
            createSearchLocaleDefaultHostPair(),
            listingServerId,
            coverLetterContent,
            attachments,
            screeningAnswerList
        )

    /**
     * Job locations are created from free text and deleted by the Int id from
     * createJobLocationDeleteRequest, not by that text.
     */
    fun createJobLocationRequest(jobLocation: String) = JobLocationCreateRequest(
        jobLocation,
        createSearchLocaleDefaultHostPair()
    )

    fun createJobLocationDeleteRequest(id: Int) = JobLocationDeleteRequest(
        id,
        createSearchLocaleDefaultHostPair()
    )

    fun createJobTitleCreateRequest(jobTitle: String) = JobTitleCreateRequest(
        jobTitle,
        createSearchLocaleDefaultHostPair()
    )

    /**
     * The delete counterpart of createJobTitleCreateRequest: it removes by Int id, like the job
     * location delete above.
     */
    fun createJobTitleDeleteRequest(id: Int) = DeleteWorkPreferencesJobTitleRequest(
        id,
        createSearchLocaleDefaultHostPair()
    )

    /**
     * Takes a complete URL and no component holder, so neither the host nor the locale components
     * affect this request. method is a Volley Request.Method constant passed straight through.
     */
    fun createJsonRequest(
        method: Int,
        url: String,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ): JsonRequest = JsonRequest(
        method,
        url,
        listener,
        errorListener
    )

    fun createLanguageRequest(languageItemModel: SCLanguageItemModel) =
        LanguageCreateRequest(
            languageItemModel,
            createSearchLocaleDefaultHostPair()
        )

    /**
     * Deletes by Int id; createLanguageSaveRequest updates with the full model instead.
     */
    fun createLanguageDeleteRequest(id: Int) =
        DeleteLanguageRequest(
            id,
            createSearchLocaleDefaultHostPair()
        )

    fun createLanguagesRequest() = LanguagesQueryRequest(createSearchLocaleDefaultHostPair())

    /**
     * excludedIds is a non-null list here, unlike the nullable excludedIds of the recommendation
     * requests.
     */
    fun createLanguageSearchRequest(
        keyword: String,
        excludedIds: List<String>
    ): LanguageSearchRequest = LanguageSearchRequest(
        keyword,
        excludedIds,
        createSearchLocaleDefaultHostPair()
    )

    fun createLanguageSaveRequest(languageItemModel: SCLanguageItemModel) =
        UpdateLanguageRequest(
            languageItemModel,
            createSearchLocaleDefaultHostPair()
        )

    /**
     * The raw criteria model is wrapped in SearchCriteriaApi here. createAlertCreateRequest, by
     * contrast, receives an AlertApi that the caller has already built.
     */
    fun createListingsCountRequest(criteriaModel: SearchCriteriaModel) =
        ListingsCountRequest(
            createSearchLocaleDefaultHostPair(),
            searchCriteriaParameterProvider,
            SearchCriteriaApi(criteriaModel)
        )

    /**
     * The only request sent to the BFF host. It receives the same kind of id as
     * createListingRequest but uses a different request class and host.
     */
    fun createListingDetailRequest(
        listingRequestId: String
    ): ListingTranslateRequest =
        ListingTranslateRequest(
            createSearchLocaleBffPair(),
            listingRequestId
        )

    /**
     * userId and excludedIds may be null, and limit is not checked, so a zero or negative value
     * reaches the request unchanged.
     */
    fun createListingRecommendationsRequest(
        listingServerId: String,
        limit: Int,
        userId: String?,
        excludedIds: List<String>?
    ): ListingRecommendationsRequest =
        ListingRecommendationsRequest(
            createSearchLocaleDefaultHostPair(),
            listingServerId,
            limit,
            userId,
            excludedIds
        )

    /**
     * Same search locale and default host pair as most calls, built with SCListingRequest.
     */
    fun createListingRequest(listingRequestId: String): SCListingRequest =
        SCListingRequest(
            createSearchLocaleDefaultHostPair(),
            listingRequestId
        )

    /**
     * Uses the UI locale, so the login flow follows the interface language and not the selected
     * search market.
     */
    fun createTriggerLoginFlowRequest(
        email: String
    ): TriggerLoginFlowRequest = TriggerLoginFlowRequest(
        createUiLocaleDefaultHostPair(),
        email
    )

    /**
     * The same shape as createJsonRequest, but the listener receives a RawResponse instead of
     * parsed JSON.
     */
    fun createRawResponseRequest(
        method: Int,
        url: String,
        listener: Response.Listener<RawResponse>,
        errorListener: Response.ErrorListener
    ): RawRequest = RawRequest(
        method,
        url,
        listener,
        errorListener
    )

    fun createSessionSettingsRequest() =
        SessionSettingsRequest(createSearchLocaleDefaultHostPair())

    /**
     * The ActiveEmailAlertApi body arrives already built; no criteria provider is added, unlike
     * the alert create and update requests.
     */
    fun createActiveEmailAlertRequest(
        activeEmailAlertApi: ActiveEmailAlertApi
    ): ActiveEmailAlertCreateRequest = ActiveEmailAlertCreateRequest(
        createSearchLocaleDefaultHostPair(),
        activeEmailAlertApi
    )

    /**
     * Reads the refresh token from the session when the request is built, not when it is sent.
     */
    fun createRefreshTokensRequest(): SCRefreshOAuthTokensRequest = SCRefreshOAuthTokensRequest(
        createSearchLocaleDefaultHostPair(),
        try {
            // orEmpty turns a null token into an empty string, so the request constructor always
            // receives a non-null String.
            sessionUtil.getRefreshToken().orEmpty()
        } catch (exception: TokenException) {
            // The TokenException is logged and not rethrown, so this method still returns a
            // request, built with an empty token string.
            Logger.e(exception)
            ""
        }
    )

    /**
     * Shares the injected searchCriteriaParameterProvider with the search, count and alert update
     * requests.
     */
    fun createAlertCreateRequest(alertApi: AlertApi): AlertCreateRequest =
        AlertCreateRequest(
            createSearchLocaleDefaultHostPair(),
            searchCriteriaParameterProvider,
            alertApi
        )

    /**
     * The caller supplies the token, so the session is not read and there is no TokenException
     * path. fromMagicLink is passed only by this variant.
     */
    fun createRefreshTokensWithTokenRequest(
        refreshToken: String,
        fromMagicLink: Boolean
    ): SCRefreshOAuthTokensRequest = SCRefreshOAuthTokensRequest(
        createSearchLocaleDefaultHostPair(),
        refreshToken,
        fromMagicLink
    )

    /**
     * Alerts are deleted through the PNS host, identified by the caller's alertId.
     */
    fun createJobAlertDeleteRequest(alertId: String) = DeletePnsJobAlertRequest(
        createSearchLocalePnsHostPair(),
        alertId
    )

    /**
     * All four strings are passed in order; flow is sent along with the name and email fields.
     */
    fun createRegistrationRequest(
        email: String,
        firstName: String,
        lastName: String,
        flow: String
    ): RegistrationRequest = RegistrationRequest(
        createSearchLocaleDefaultHostPair(),
        email,
        firstName,
        lastName,
        flow
    )

    /**
     * The stored push token is read when the request is built and goes along with alertId, so the
     * PNS side receives both values.
     */
    fun createAlertLastInteractionRequest(alertId: String) = UpdateAlertLastInteractionRequest(
        createSearchLocalePnsHostPair(),
        preferencesRepository.pushToken,
        alertId
    )

    /**
     * The server id comes first and the holder second; this order differs from the requests that
     * put the holder first.
     */
    fun createServerRequest(
        serverId: String
    ): ServerIdRequest =
        ServerIdRequest(
            serverId,
            createSearchLocaleDefaultHostPair()
        )

    /**
     * The caller's countryCode and languageCode override the current search locale, so an alert is
     * updated in the locale the caller passes, not the one the app currently uses.
     */
    fun createAlertUpdateRequest(
        alertApi: AlertApi,
        alertId: String,
        countryCode: String,
        languageCode: String
    ): AlertUpdateRequest = AlertUpdateRequest(
        createCountryLanguagePnsHostPair(
            countryCode,
            languageCode
        ),
        searchCriteriaParameterProvider,
        alertApi,
        alertId
    )

    /**
     * The public search entry. It always uses the search locale with the default host, then lets
     * selectSearchRequest choose the class; with page 2 the caller of
     * createSearchRequestFromParams ends up here with offset 100.
     */
    fun createSearchRequest(
        searchApi: SearchApi,
        offset: Long,
        sortKey: String,
        sortOrder: String,
        shouldRequestOffersFromMainSectionOnly: Boolean
    ): SCBaseSearchRequest =
        selectSearchRequest(
            createSearchLocaleDefaultHostPair(),
            searchApi,
            offset,
            sortKey,
            sortOrder,
            shouldRequestOffersFromMainSectionOnly
        )

    /**
     * Sent to the PNS host with the search locale and no other arguments.
     */
    fun createFetchRequest() = FetchRequest(createSearchLocalePnsHostPair())

    /**
     * Each of the three answer lists may be null, and all three are passed through separately
     * without being merged.
     */
    fun createAnswersRequest(
        answersWithId: List<AnswerWithId>?,
        answersWithText: List<AnswerWithText>?,
        answersWithBoolean: List<AnswerWithBoolean>?
    ): ListingAnswersRequest = ListingAnswersRequest(
        createSearchLocaleDefaultHostPair(),
        answersWithId,
        answersWithText,
        answersWithBoolean
    )

    // The offset is the page number times a page size of 50 records
    fun createSearchRequestFromParams(searchParams: SearchParams): SCBaseSearchRequest =
        createSearchRequest(
            SearchApi(searchParams.criteria),
            50L * searchParams.page,
            searchParams.sortKey,
            searchParams.sortOrder,
            searchParams.shouldRequestOffersFromMainSectionOnly
        )

    fun createCompanyRequest() = CompanyRequest(createSearchLocaleDefaultHostPair())

    /**
     * Wraps an existing ManagedRequest instead of building one. T must be both a Volley Request<M>
     * and a RequestMarker. The callback and tag may be null, while the result handler is required.
     */
    fun <B, M, T> createRequestWithListener(
        url: String,
        request: ManagedRequest<B, M, T>,
        requestResponseListener: ResponseCallback<B>?,
        tag: String?,
        requestListener: RequestResultHandler
    ): RequestWithListener<B, M, T> where T : Request<M>, T : RequestMarker =
        RequestWithListener(
            url,
            request,
            requestResponseListener,
            tag,
            requestListener
        )

    /**
     * The username, password and loginFlow are passed exactly as given; no session state is read
     * here.
     */
    fun createLoginRequest(username: String, password: String, loginFlow: String): AuthorizationRequest =
        AuthorizationRequest(
            createSearchLocaleDefaultHostPair(),
            username,
            password,
            loginFlow
        )

    fun createSkillsRequest(skills: Array<String>): SkillsRequest =
        SkillsRequest(
            skills,
            requestComponentsHolder = createSearchLocaleDefaultHostPair()
        )

    /**
     * input and the types array are passed in the order the constructor expects, after the holder.
     */
    fun createInputTypesRequest(
        input: String,
        types: Array<String>
    ): InputTypesRequest = InputTypesRequest(
        createSearchLocaleDefaultHostPair(),
        input,
        types
    )

    fun createSkillByNameRequest(
        skillName: String
    ): SkillByNameRequest = SkillByNameRequest(
        skillName,
        createSearchLocaleDefaultHostPair()
    )

    /**
     * Uses the UI locale, like the filters and login flow requests.
     */
    fun createTypeRequest(type: ItemType) = TypeRequest(
        createUiLocaleDefaultHostPair(),
        type
    )

    fun createSkillByIdRequest(skillId: String) = SkillByIdRequest(
        skillId,
        createSearchLocaleDefaultHostPair()
    )

    /**
     * Create and update for education share the same model type but use separate classes; see
     * createEducationUpdateRequest.
     */
    fun createEducationRequest(educationItemModel: SCEducationItemModel) =
        EducationRequest(
            educationItemModel,
            createSearchLocaleDefaultHostPair()
        )

    fun createDeleteAllRequest() = DeleteAllRequest(createSearchLocaleDefaultHostPair())

    fun createIdRequest(id: Int) = IdRequest(
        id,
        createSearchLocaleDefaultHostPair()
    )

    /**
     * The provider name and token are passed as the caller gives them; no session token is read,
     * unlike createRefreshTokensRequest.
     */
    fun createSocialLoginRequest(socialLoginProvider: String, token: String) =
        SocialLoginRequest(
            createSearchLocaleDefaultHostPair(),
            socialLoginProvider,
            token
        )

    fun createSimpleRequest() = SimpleRequest(createSearchLocaleDefaultHostPair())

    /**
     * The same wrapping as createRequestWithListener, but with only a URL and no callback, tag or
     * result handler.
     */
    fun <B, M, T> createRequestWithUrl(
        url: String,
        request: ManagedRequest<B, M, T>
    ): RequestWithUrl<B, M, T> where T : Request<M>, T : RequestMarker = RequestWithUrl(
        url,
        request
    )

    fun createEducationUpdateRequest(educationItemModel: SCEducationItemModel) =
        EducationUpdateRequest(
            educationItemModel,
            createSearchLocaleDefaultHostPair()
        )

    /**
     * The constructor takes progressListener before type, which is the reverse of this method's
     * parameter order, so a change here must keep that order.
     */
    fun createFileUploadRequest(
        fileUri: Uri,
        type: String,
        progressListener: ProgressListener
    ) = UploadAttachmentRequest(
        createSearchLocaleDefaultHostPair(),
        fileUri,
        progressListener,
        type
    )

    fun createPlainRequest() = PlainRequest(createSearchLocaleDefaultHostPair())

    /**
     * The secret hash is sent through ActivateUserRequest with the search locale and default host.
     */
    fun createSecretHashRequest(secretHash: String) =
        ActivateUserRequest(
            createSearchLocaleDefaultHostPair(),
            secretHash
        )

    /**
     * Takes a full URL and a headers map with no component holder. The constructor order is
     * errorListener, headers, listener, which differs from the parameters above. Both listeners
     * may be null.
     */
    fun createHeadersRequest(
        url: String,
        headers: Map<String, String>,
        errorListener: Response.ErrorListener?,
        listener: Response.Listener<NetworkResponse>?
    ) = CustomHeadersRequest(
        url,
        errorListener,
        headers,
        listener
    )

    /**
     * Here the server id comes first and the holder second; GetAttachmentRequest below takes them
     * in the opposite order.
     */
    fun createAttachmentDeleteRequest(serverId: String) = DeleteAttachmentRequest(
        serverId,
        createSearchLocaleDefaultHostPair()
    )

    fun createFavouriteDeleteRequest(favouriteId: String) = DeleteFavouriteRequest(
        createSearchLocaleDefaultHostPair(),
        favouriteId
    )

    fun createGetAttachmentRequest(serverId: String) = GetAttachmentRequest(
        createSearchLocaleDefaultHostPair(),
        serverId
    )

    /**
     * The vararg is spread into the constructor with *, so calling this with no favourites passes
     * an empty array instead of failing here.
     */
    fun createFavouritesBatchRequest(
        vararg favourites: Favourite
    ): AddFavouritesRequest = AddFavouritesRequest(
        createSearchLocaleDefaultHostPair(),
        *favourites
    )

    fun createGetAttachmentsListRequest() = GetAttachmentsListRequest(createSearchLocaleDefaultHostPair())

    fun createGetFavouritesRequest() = GetFavouritesRequest(createSearchLocaleDefaultHostPair())

    fun createUserProfileRequest() = UserProfileRequest(createSearchLocaleDefaultHostPair())

    /**
     * Another URL-based request with no holder; the listener receives the response body as a
     * ByteArray.
     */
    fun createByteArrayRequest(
        method: Int,
        url: String,
        listener: Response.Listener<ByteArray>,
        errorListener: Response.ErrorListener
    ): ByteArrayRequest = ByteArrayRequest(
        method,
        url,
        listener,
        errorListener
    )

    /**
     * The first and last name are sent through UserProfileUpdateRequest; no other profile fields
     * are set here.
     */
    fun createNameRequest(
        firstName: String,
        lastName: String
    ) = UserProfileUpdateRequest(
        createSearchLocaleDefaultHostPair(),
        firstName,
        lastName
    )

    /**
     * Uses the UI locale with the default host.
     */
    fun createFiltersRequest() = FiltersRequest(createUiLocaleDefaultHostPair())

    /**
     * userId is required here, unlike in createListingRecommendationsRequest.
     */
    fun createUserRecommendationsRequest(
        userId: String,
        limit: Int,
        excludedIds: List<String>?
    ): UserRecommendationsRequest =
        UserRecommendationsRequest(
            createSearchLocaleDefaultHostPair(),
            userId,
            limit,
            excludedIds
        )

    /**
     * The declared return type is the base SCResponseJsonRequest<FavouriteResponse>, so callers
     * see only that type. The request goes to the harmonised host.
     */
    fun createFavouriteDetailRequest(
        favouriteId: String
    ): SCResponseJsonRequest<FavouriteResponse> =
        GetFavouriteDetailRequest(
            createSearchLocaleHarmonisedHostPair(),
            favouriteId
        )

    /**
     * The email is checked through UserStatusRequest with the search locale and default host.
     */
    fun createEmailVerifyRequest(
        email: String
    ): UserStatusRequest = UserStatusRequest(
        createSearchLocaleDefaultHostPair(),
        email
    )

    /**
     * A single save uses the harmonised host, while createFavouritesBatchRequest and
     * createFavouriteDeleteRequest use the default host.
     */
    fun createFavouriteSaveRequest(favourite: Favourite): SaveJobRequest =
        SaveJobRequest(
            createSearchLocaleHarmonisedHostPair(),
            favourite
        )

    /**
     * Uses the same model type as createWorkExperienceRequest, but builds the update class.
     */
    fun createWorkExperienceUpdateRequest(workExperienceModel: WorkExperienceModel) =
        UpdateWorkExperienceRequest(workExperienceModel, createSearchLocaleDefaultHostPair())

    /**
     * Saved jobs are read from the harmonised host, while createGetFavouritesRequest reads
     * favourites from the default host.
     */
    fun createSavedJobsRequest() =
        GetSavedJobsRequest(createSearchLocaleHarmonisedHostPair())

    /**
     * Work experience is deleted by Int id, matching the other profile delete methods.
     */
    fun createWorkExperienceDeleteRequest(id: Int) =
        DeleteWorkExperienceRequest(id, createSearchLocaleDefaultHostPair())
}
