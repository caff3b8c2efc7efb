package ak

/** An update of the user's account, as UserAccountRepository's update timer would emit it; no file reads a member of it. */
class AccountUpdateEvent
