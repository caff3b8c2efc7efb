/*
 * Wraps one private SharedPreferences file with typed getters and setters. Each read falls back to
 * the caller's default, and each write or removal is committed with apply().
 */
package com.stepstone.base.core.common.data

import android.app.Application
import android.content.Context

/** Reads and writes the app's values in one SharedPreferences file. */
class SCSharedPreferencesRepository(application: Application) {

    /**
     * The file is opened once, when the repository is created; every method works on this same
     * instance.
     */
    private val preferences = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * The elvis guard turns a platform null into the default, so callers always get a non-null
     * string.
     */
    fun getString(key: String, defaultValue: String): String = preferences.getString(key, defaultValue) ?: defaultValue

    fun getStringOrNull(key: String): String? = preferences.getString(key, null)

    /**
     * apply() updates memory at once and writes to disk in the background, so a read right after
     * the call already sees the new value.
     */
    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    /**
     * Removing a key that is absent changes nothing.
     */
    fun remove(key: String) = preferences.edit().remove(key).apply()

    fun contains(key: String): Boolean = preferences.contains(key)

    /**
     * Clears every key in this file, not only those set through this class.
     */
    fun clearAll() = preferences.edit().clear().apply()

    private companion object {
        const val PREFERENCES_NAME = "preferences"
    }
}
