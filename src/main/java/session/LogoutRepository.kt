package session

/** Handed to SCLogOutUseCase by its factory; no file calls a member of it. */
class LogoutRepository
