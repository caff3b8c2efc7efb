package auth

/** What a check of the session's OAuth tokens did. */
sealed class OAuthRequestResult {
    /** The tokens had expired and were exchanged for new ones. */
    object RefreshedTokens : OAuthRequestResult()

    /** The tokens were still valid; nothing was sent. */
    object TokensValid : OAuthRequestResult()
}
