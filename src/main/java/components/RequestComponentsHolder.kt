package components

/** What a request's URL is built from: [first] gives the locale, [second] the host. */
data class RequestComponentsHolder<out L, out H>(val first: L, val second: H)

