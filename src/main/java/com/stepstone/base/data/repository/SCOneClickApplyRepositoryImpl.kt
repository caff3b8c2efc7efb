/*
 * Answers every one-click apply request at once with USE_APPLY_FORM, without reading the given
 * URL.
 */
package com.stepstone.base.data.repository

import javax.inject.Singleton
import io.reactivex.Single
import oneclickapply.SCOneClickApplyResult
import app.repository.SCOneClickApplyRepository

@Singleton
class SCOneClickApplyRepositoryImpl : SCOneClickApplyRepository {
    override fun requestOneClickApply(oneClickApplyUrl: String): Single<SCOneClickApplyResult> {
        return Single.just(SCOneClickApplyResult.USE_APPLY_FORM)
    }
}
