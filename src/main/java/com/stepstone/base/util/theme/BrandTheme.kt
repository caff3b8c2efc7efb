/*
 * Each constant pairs a lookup name with two style resources, and fromName maps a stored name back
 * to a constant.
 */
package com.stepstone.base.util.theme

import resources.R

/** A brand's notification themes: the global brand's and its own. */
enum class BrandTheme(val themeName: String, val globalColor: Int, val defaultColor: Int) {
    CAREERSTRUCTURE("careerstructure", R.style.BrandTheme_Global, R.style.BrandTheme);

    companion object {
        /** An unknown name gives the first brand. */
        fun fromName(name: String): BrandTheme = values().firstOrNull { it.themeName == name } ?: values().first()
    }
}
