package com.stepstone.base.db.model

/** A search filter, such as the categories, with the values it offers. */
data class SCFilterSection(private val serverId: String, val name: String, val items: List<SCFilterItem> = emptyList()) {
    fun getServerId() = serverId
}
