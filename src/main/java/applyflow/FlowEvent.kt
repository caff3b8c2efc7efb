/*
 * Maps each bridge message of the apply flow to its constant through the exact event name that the
 * page sends.
 */
package applyflow

/** The apply flow page's bridge messages, by the event name the page sends. */
enum class FlowEvent(val eventName: String) {
    FLOW_STARTED("flowStarted"),
    FLOW_ENDED("flowEnded"),
    FLOW_RETURNED_ERROR("flowReturnedError"),
    FLOW_AUTHENTICATION_EXPIRED("flowAuthenticationExpired"),
    FLOW_ABORT_ERROR("flowAbortError"),
    FLOW_NOW_SUCCEEDED("flowNowSucceeded"),
}
