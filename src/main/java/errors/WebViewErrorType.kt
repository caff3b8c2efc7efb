/*
 * Lets a web view screen pick its error state.
 */
package errors

/** What went wrong while a web view loaded its page. */
enum class WebViewErrorType {
    SERVER_ERROR,
    INTERNET_CONNECTION_LOST,
    ERROR_NOT_FOUND,
}
