package vj

/** The names a user's account profile is updated with. */
class ProfileUpdateModel(val firstName: String, val lastName: String)
