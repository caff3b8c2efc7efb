package shortcut

/** The app's shortcuts, handed to the use case that updates the recent search's one; no file calls a member of it. */
class ShortcutRepository
