/*
 * flavorName lowercases the constant's name, so IRISHJOBS gives "irishjobs".
 */
package com.stepstone.base.util.theme

/** The app's build flavours. */
enum class AppBrand {
    NIJOBS, IRISHJOBS, JOBSIE;

    fun flavorName(): String = name.lowercase()
}
