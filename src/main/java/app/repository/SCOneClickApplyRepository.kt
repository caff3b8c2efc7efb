/*
 * Declares one call that turns a one-click-apply URL into a single result.
 */
package app.repository

import io.reactivex.Single
import oneclickapply.SCOneClickApplyResult

/** Answers how an application through a one-click-apply link goes on. */
interface SCOneClickApplyRepository {
    fun requestOneClickApply(oneClickApplyUrl: String): Single<SCOneClickApplyResult>
}
