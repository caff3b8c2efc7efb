/*
 * Data-class equality: the same operation and listing id make the same key, while CREATE and
 * REMOVE of one listing differ.
 */
package com.stepstone.base.service.favourite

/** Tells favourite tasks apart: the favourites service runs one task per key at a time. */
data class SCFavouriteTaskKey(val operation: Operation, val listingId: String) {
    enum class Operation { SYNC, CREATE, REMOVE, LOGOUT }
}
