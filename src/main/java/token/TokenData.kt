/*
 * Pairs a token string with its kind and issue time.
 */
package token

/** A stored token of one [type]. */
data class TokenData(
    val type: TokenType,
    val token: String,
    val issueTimestampMs: Long,
)

/**
 * Two families, legacy and harmonized, each with an authorization kind and a refresh kind.
 */
enum class TokenType {
    LEGACY_AUTHORIZATION,
    LEGACY_REFRESH,
    HARMONIZED_AUTHORIZATION,
    HARMONIZED_REFRESH,
}
