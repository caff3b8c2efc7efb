/*
 * Closed set of web view errors, each drawn as its own error sheet.
 */
package com.stepstone.capability.designkit.component.complex.webview.basewebview

sealed interface WebViewError {
    object ServerError: WebViewError
    object ConnectionLostError: WebViewError
    object NotFoundError: WebViewError
}
