package app.dependency

/** What the app-rating instructor depends on; AppRatingInstructor is handed it, and no file calls a member of it. */
class AppRatingInstructorDependency
