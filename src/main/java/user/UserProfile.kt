/*
 * Builds the display name from whichever names are present.
 */
package user

/** The signed-in user as the app shows them. */
class UserProfile(private val firstName: String?, private val lastName: String?, val email: String? = null) {

    val name: String get() = getDisplayName()

    /**
     * Null names are dropped before joining, so a first name alone gives just that name and no
     * names give an empty string.
     */
    fun getDisplayName(): String = listOfNotNull(firstName, lastName).joinToString(" ")
}
