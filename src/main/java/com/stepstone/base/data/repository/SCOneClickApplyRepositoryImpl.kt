package com.stepstone.base.data.repository

import javax.inject.Singleton
import n10.v_2
import oneclickapply.SCOneClickApplyResult
import app.repository.SCOneClickApplyRepository

@Singleton
class SCOneClickApplyRepositoryImpl : SCOneClickApplyRepository {
    /**
     * Ignores the URL and always yields USE_APPLY_FORM, without any request.
     */
    override fun requestOneClickApply(oneClickApplyUrl: String): v_2<SCOneClickApplyResult> {
        return v_2.w(SCOneClickApplyResult.USE_APPLY_FORM)
    }
}
