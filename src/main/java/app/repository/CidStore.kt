package app.repository

import n10.b_2
import n10.k_2
import n10.v_2
import o20.p_2

interface CidStore {
    fun setCid(cidValue: String?): b_2
    /**
     * Each half of the pair is nullable on its own, so a value can be present without a Long, or
     * the reverse.
     */
    fun getCid(): k_2<p_2<String?, Long?>>
    fun isCidStored(): v_2<Boolean>
    fun isCidValid(): v_2<Boolean>
    fun refreshCid(): b_2
    fun clearCid(): b_2
}
