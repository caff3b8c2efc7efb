package entity

/** The signed-in user's account profile. */
data class ProfileData(
    val id: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val activated: Boolean,
    val createdAt: String?,
)
