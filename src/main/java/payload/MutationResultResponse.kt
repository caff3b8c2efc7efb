/*
 * Exposes the errors a mutation answer carried through read-only accessors; each error carries
 * only a message.
 */
package payload

/** The answer of a mutation: its data and the errors of the fields that failed. */
open class MutationResultResponse {
    private var errors: List<Error>? = null

    fun errors(): List<Error>? = errors

    class Error {
        private var message: String? = null

        fun message(): String? = message
    }
}
