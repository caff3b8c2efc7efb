/*
 * Builds a registered user's display name by joining the name parts that are present with one
 * space.
 */
package com.stepstone.base.domain.model

/** The name a user registered with. */
class SCUserRegisterModel(private val firstName: String?, private val lastName: String?) {

    fun getDisplayName(): String = listOfNotNull(firstName, lastName).joinToString(" ")
}
