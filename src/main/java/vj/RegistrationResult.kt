package vj

/** What a registration answers: the login flow the user registered through. */
class RegistrationResult(val loginFlow: String)
