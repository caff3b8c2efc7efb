/*
 * Serves one preference key as a nullable property. Reading parses the stored JSON with Gson,
 * writing serialises the value, and writing null removes the key.
 */
package com.stepstone.base.data.repository

import com.google.gson.Gson
import com.stepstone.base.core.common.data.SCSharedPreferencesRepository
import com.stepstone.base.domain.model.SCUserRegisterModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** What the user registered with, kept on the device as JSON; read and written as a property delegate. */
class SCRegisterUserProfileLocalDataSource(private val preferences: SCSharedPreferencesRepository) :
    ReadWriteProperty<Any?, SCUserRegisterModel?> {

    /**
     * An absent key yields null without parsing; thisRef and property are not used, so every
     * property delegated to one instance shares the key.
     */
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): SCUserRegisterModel? =
        preferences.getStringOrNull(KEY)?.let { Gson().fromJson(it, SCUserRegisterModel::class.java) }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: SCUserRegisterModel?) {
        // Removing the key on null keeps the getter on its absent-key path, which returns null.
        if (value == null) preferences.remove(KEY) else preferences.putString(KEY, Gson().toJson(value))
    }

    private companion object {
        const val KEY = "registerUserProfile"
    }
}
