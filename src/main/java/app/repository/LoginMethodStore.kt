package app.repository

/**
 * Store for login method details.
 */
interface LoginMethodStore {
    /**
     * Enumeration of supported login methods.
     */
    enum class LoginMethod {
        /**
         * Renaming or reordering these constants changes their name() or ordinal() values, which
         * matters wherever those values are stored.
         */
        DEFAULT,
        SMART_LOCK,
        MAGIC_LINK,
        FACEBOOK,
        GOOGLE
    }

    /**
     * Saves a login hint.
     * 
     * @param hint The login hint.
     */
    fun saveLoginHint(hint: String)

    /**
     * Saves a login identifier.
     *
     * @param identifier The login identifier.
     */
    fun saveLoginIdentifier(identifier: String)

    /**
     * Saves the login timestamp.
     *
     * @param timestamp The login timestamp.
     */
    fun saveLoginTimestamp(timestamp: Long)

    /**
     * Saves the used login method.
     *
     * @param loginMethod The login method.
     */
    fun saveLoginMethod(loginMethod: LoginMethod)
    
    /**
     * Checks if Smart Lock is enabled.
     * 
     * @return true if Smart Lock is enabled, false otherwise.
     */
    fun isSmartLockEnabled(): Boolean
}
