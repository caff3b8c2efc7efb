package config

/** The texts of a web view's error sheets. */
data class WebViewErrorMessage(
    val retryLabel: String,
    val connectionLostMessage: String,
    val serverErrorMessage: String,
    val notFoundMessage: String,
)
