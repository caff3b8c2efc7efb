/*
 * Reads and writes the offer table that SCDatabaseHelper creates, where each row is one listing in
 * one country. A row with a sync status is a favourite, and its applied flag marks an application.
 * Every read goes through query, which orders rows by favourite_date and turns each row into an
 * OfferModel through offer. Every whole-row write goes through values and replaces any row with
 * the same key. mergeFavourites combines these reads, deletes and saves in one transaction to
 * align the device's synced favourites with the server's list.
 */
package com.stepstone.base.db

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import com.stepstone.base.db.model.Favourite
import com.stepstone.base.db.model.FavouriteSyncStatus
import com.stepstone.base.db.model.OfferModel

/** The stored offers, their favourites and whether the user applied to them. */
class OfferDao(private val helper: SCDatabaseHelper) {

    /**
     * Listing and country form the table's primary key, so there is at most one match; the result
     * is null when there is none.
     */
    fun findOffer(listingId: String, countryCode: String): OfferModel? =
        query("listing_id = ? AND country_code = ?", listingId, countryCode).firstOrNull()

    /** The user's favourites, or only those in [syncStatus]. */
    fun findFavourites(userId: String, syncStatus: FavouriteSyncStatus? = null): List<OfferModel> =
        if (syncStatus == null) {
            // Rows with no sync status are stored offers that are not favourites, so they are left
            // out.
            query("user_id = ? AND sync_status IS NOT NULL", userId)
        } else {
            // Matches the enum's name, which is the form values writes.
            query("user_id = ? AND sync_status = ?", userId, syncStatus.name)
        }

    /** The stored offers of a listing, in any country. */
    fun findOffers(listingId: String): List<OfferModel> = query("listing_id = ?", listingId)

    /**
     * Runs one query per id and drops ids with no row, so the result follows the input order and
     * may be shorter.
     */
    fun findOffers(listingIds: List<String>, countryCode: String): List<OfferModel> =
        listingIds.mapNotNull { findOffer(it, countryCode) }

    /**
     * listing_id is NOT NULL in the schema, so this returns every row.
     */
    fun findAll(): List<OfferModel> = query("listing_id IS NOT NULL")

    fun countOffers(): Long = DatabaseUtils.queryNumEntries(helper.readableDatabase, TABLE)

    /**
     * Counts rows whose flag was stored as 1, the form values writes for true.
     */
    fun countAppliedOffers(): Long = DatabaseUtils.queryNumEntries(helper.readableDatabase, TABLE, "applied = 1")

    fun saveOffer(offer: OfferModel) {
        // A row with the same listing and country is replaced as a whole, so every column takes
        // the offer's value, and a missing favourite clears the sync status.
        helper.writableDatabase.insertWithOnConflict(TABLE, null, values(offer), SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Runs one update per id, outside a transaction, and touches the user's rows in every country;
     * ids with no row change nothing.
     */
    fun updateSyncStatus(listingIds: List<String>, userId: String, syncStatus: FavouriteSyncStatus) {
        val values = ContentValues().apply { put("sync_status", syncStatus.name) }
        listingIds.forEach {
            helper.writableDatabase.update(TABLE, values, "listing_id = ? AND user_id = ?", arrayOf(it, userId))
        }
    }

    /** Moves every favourite in [from] to [to]: a task cut off in the middle leaves its favourite in progress. */
    fun replaceSyncStatus(from: FavouriteSyncStatus, to: FavouriteSyncStatus) {
        val values = ContentValues().apply { put("sync_status", to.name) }
        helper.writableDatabase.update(TABLE, values, "sync_status = ?", arrayOf(from.name))
    }

    /** Deletes the stored offers of a listing, in any country. */
    fun deleteOffers(listingId: String) {
        helper.writableDatabase.delete(TABLE, "listing_id = ?", arrayOf(listingId))
    }

    fun deleteOffer(listingId: String, countryCode: String) {
        helper.writableDatabase.delete(TABLE, "listing_id = ? AND country_code = ?", arrayOf(listingId, countryCode))
    }

    /** Deletes the favourites of [userId], or every stored offer when [userId] is null. */
    fun deleteFavourites(userId: String?): Int =
        if (userId == null) {
            helper.writableDatabase.delete(TABLE, null, null)
        } else {
            helper.writableDatabase.delete(TABLE, "user_id = ?", arrayOf(userId))
        }

    /**
     * The explicit IS NULL test is needed because in SQL a comparison of NULL with != is never
     * true, so favourites with no user would survive.
     */
    fun deleteFavouritesOfOtherUsers(userId: String): Int =
        helper.writableDatabase.delete(TABLE, "sync_status IS NOT NULL AND (user_id IS NULL OR user_id != ?)", arrayOf(userId))

    /**
     * Makes the user's synced favourites the server's [favourites]: stores each of them and deletes
     * the synced ones the server no longer holds. Favourites not yet sent are kept. Returns how many
     * it stored.
     */
    fun mergeFavourites(favourites: List<OfferModel>, userId: String): Long {
        // The calls below reach this same database through the helper, so their deletes and saves
        // join this transaction, and an exception before setTransactionSuccessful rolls all of
        // them back.
        val db = helper.writableDatabase
        db.beginTransaction()
        try {
            // Matches by listing id alone, so a synced favourite survives if the server lists that
            // listing in any country; with server A, B and device synced A, C, only C is deleted.
            val kept = favourites.map { it.listingId }.toSet()
            findFavourites(userId, FavouriteSyncStatus.SYNCED)
                .filter { it.listingId !in kept }
                .forEach { deleteOffer(it.listingId, it.countryCode) }
            // Keeps what the device knew: with a stored row applied = true and a server offer
            // applied = false, the saved row stays applied.
            favourites.forEach { offer ->
                val stored = findOffer(offer.listingId, offer.countryCode)
                offer.userId = userId
                offer.title = offer.title ?: stored?.title
                offer.companyName = offer.companyName ?: stored?.companyName
                offer.applied = offer.applied || stored?.applied == true
                // The row's sync status comes only from offer.favourite, as values shows.
                saveOffer(offer)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        // This is the size of the input, not a count of rows changed.
        return favourites.size.toLong()
    }

    /**
     * Arguments are bound to the placeholders, and use closes the cursor even if building an offer
     * throws; ascending favourite_date order puts NULL dates first in SQLite.
     */
    private fun query(selection: String, vararg args: String): List<OfferModel> =
        helper.readableDatabase.query(TABLE, null, selection, arrayOf(*args), null, null, "favourite_date").use { cursor ->
            generateSequence { if (cursor.moveToNext()) offer(cursor) else null }.toList()
        }

    private fun offer(cursor: Cursor): OfferModel {
        fun text(column: String) = cursor.getString(cursor.getColumnIndexOrThrow(column))
        val listingId = text("listing_id")
        // A favourite is built only when sync_status is set; valueOf throws for a name that is not
        // in the enum.
        val favourite = text("sync_status")?.let {
            Favourite(listingId, text("favourite_id"), text("favourite_date"), FavouriteSyncStatus.valueOf(it))
        }
        return OfferModel(
            listingId, text("country_code"), text("user_id"), text("title"), text("company_name"),
            text("favourite_id"), text("favourite_date"), favourite,
            cursor.getInt(cursor.getColumnIndexOrThrow("applied")) == 1
        )
    }

    private fun values(offer: OfferModel) = ContentValues().apply {
        put("listing_id", offer.listingId)
        put("country_code", offer.countryCode)
        put("user_id", offer.userId)
        put("title", offer.title)
        put("company_name", offer.companyName)
        // The favourite's id and date win over the fields that the server's list filled.
        put("favourite_id", offer.favourite?.id ?: offer.favouriteId)
        put("favourite_date", offer.favourite?.createdAt ?: offer.favouriteDate)
        put("sync_status", offer.favourite?.syncStatus?.name)
        // SQLite stores the boolean as 1 or 0, which offer reads back by comparing with 1.
        put("applied", offer.applied)
    }

    private companion object {
        const val TABLE = "offer"
    }
}
