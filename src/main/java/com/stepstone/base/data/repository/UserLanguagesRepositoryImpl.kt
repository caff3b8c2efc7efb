/*
 * Wraps blocking network calls for the user's languages in RxJava types, so each request is built
 * by requestFactory and run through requestManager.executeBlocking only when the returned Single
 * or Completable is subscribed, on the subscribing thread. Read calls turn the response's nested
 * list into domain models with userMapper, while write calls complete once the request returns.
 * The only state shared between methods is the three injected collaborators.
 */
package com.stepstone.base.data.repository

import com.stepstone.base.data.mapper.SCUserMapper
import com.stepstone.base.domain.model.SCLanguageAutosuggestionModel
import com.stepstone.base.domain.model.SCLanguageItemModel
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import params.LanguageSearchParams
import app.repository.LanguageSettingsRepository

@Singleton
class UserLanguagesRepositoryImpl @Inject constructor(
        private val requestManager: SCNetworkRequestManager,
        private val requestFactory: SCRequestFactory,
        private val userMapper: SCUserMapper
) : LanguageSettingsRepository {

    override fun selectLanguage(languageItemModel: SCLanguageItemModel): Completable =
            Completable.fromCallable {
                // The response is discarded, so the Completable completes when executeBlocking
                // returns and fails only if it throws.
                requestManager.executeBlocking(requestFactory.createLanguageSaveRequest(languageItemModel))
            }

    override fun getLanguages(): Single<List<SCLanguageItemModel>> =
            Single.fromCallable {
                // Any null along data, user or languages gives an empty list, so the mapper never
                // receives null.
                requestManager.executeBlocking(requestFactory.createLanguagesRequest()).data()?.user()?.languages() ?: emptyList()
            }.map(userMapper::mapLanguages)

    override fun addLanguage(languageItemModel: SCLanguageItemModel): Completable =
            Completable.fromCallable {
                requestManager.executeBlocking(requestFactory.createLanguageRequest(languageItemModel))
            }

    override fun searchLanguages(paramsModel: LanguageSearchParams): Single<List<SCLanguageAutosuggestionModel>> =
            Single.fromCallable {
                // A missing data or suggestions list becomes an empty list, as in getLanguages.
                requestManager.executeBlocking(requestFactory.createLanguageSearchRequest(paramsModel.query(), paramsModel.excludedIds())).data()?.suggestions() ?: emptyList()
            }.map(userMapper::mapLanguageAutosuggestions)

    /**
     * Only the id is sent, and the response is ignored, as with the other writes.
     */
    override fun deleteLanguage(id: Int): Completable =
            Completable.fromCallable {
                requestManager.executeBlocking(requestFactory.createLanguageDeleteRequest(id))
            }
}
