package com.stepstone.capability.designkit.component.complex.webview.model

/** A message a page sends through the web view's JavaScript bridge. */
data class WebViewMessage(val eventName: String, val data: Map<String, String>? = null)
