/*
 * Supplies the WebView user agent by passing each request straight to the injected
 * UserAgentSource.
 */
package com.stepstone.app.util

import config.UserAgentSource
import com.stepstone.capability.designkit.component.complex.webview.basewebview.UserAgentProvider
import javax.inject.Inject

class UserAgentProviderServiceImpl @Inject constructor(
    private val userAgentSource: UserAgentSource
) : UserAgentProvider {

    override fun getUserAgent(): String {
        return userAgentSource.getUserAgent()
    }
}
