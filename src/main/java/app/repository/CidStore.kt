/*
 * Stores a single nullable cid value; getCid returns it as a Maybe, which may complete empty,
 * paired with a nullable Long.
 */
package app.repository

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface CidStore {
    fun setCid(cidValue: String?): Completable
    fun getCid(): Maybe<Pair<String?, Long?>>
    fun isCidStored(): Single<Boolean>
    fun isCidValid(): Single<Boolean>
    fun refreshCid(): Completable
    fun clearCid(): Completable
}
