package user

/** The signed-in user as the app shows them. */
class UserProfile(private val firstName: String?, private val lastName: String?) {

    fun getDisplayName(): String = listOfNotNull(firstName, lastName).joinToString(" ")
}
