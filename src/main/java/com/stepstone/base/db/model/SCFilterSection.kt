/*
 * A filter section whose identity is its server id alone.
 */
package com.stepstone.base.db.model

/** A search filter, such as the categories, with the values it offers; the same section as any other with its server id. */
data class SCFilterSection(private val serverId: String, val name: String, val items: List<SCFilterItem> = emptyList()) {
    fun getServerId() = serverId

    /**
     * Name and items are ignored, so two sections with the same id but different items are equal
     * and share one map key; hashCode matches.
     */
    override fun equals(other: Any?) = other is SCFilterSection && other.serverId == serverId

    override fun hashCode() = serverId.hashCode()
}
