/*
 * Supplies the user agent string that the view model puts into each applied config.
 */
package com.stepstone.capability.designkit.component.complex.webview.basewebview

interface UserAgentProvider {
    fun getUserAgent(): String
}
