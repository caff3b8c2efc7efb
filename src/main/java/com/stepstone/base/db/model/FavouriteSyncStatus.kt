package com.stepstone.base.db.model

/** Where a stored favourite stands with the server. */
enum class FavouriteSyncStatus {
    /** The server holds it. */
    SYNCED,

    /** Saved on the device only; the next sync sends it. */
    NOT_SYNCED,

    /** A task is sending it; a task that was cut off leaves it so, and the next sync resends it. */
    IN_PROGRESS
}
