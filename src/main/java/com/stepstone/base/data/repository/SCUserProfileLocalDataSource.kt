/*
 * Serves one preference key as a nullable ProfileData property for delegation. The getter parses
 * the stored JSON with Gson, and the setter serialises the value or removes the key on null.
 */
package com.stepstone.base.data.repository

import com.google.gson.Gson
import com.stepstone.base.core.common.data.SCSharedPreferencesRepository
import entity.ProfileData
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The signed-in user's account profile, kept on the device as JSON; read and written as a property delegate. */
class SCUserProfileLocalDataSource(private val preferences: SCSharedPreferencesRepository) : ReadWriteProperty<Any?, ProfileData?> {

    /**
     * An absent key yields null; thisRef and property are not used, so all properties delegated to
     * one instance share the key.
     */
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): ProfileData? =
        preferences.getStringOrNull(KEY)?.let { Gson().fromJson(it, ProfileData::class.java) }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: ProfileData?) {
        if (value == null) preferences.remove(KEY) else preferences.putString(KEY, Gson().toJson(value))
    }

    private companion object {
        /**
         * The key the profile JSON is stored under; changing it makes profiles already stored read
         * as null.
         */
        const val KEY = "userProfile"
    }
}
