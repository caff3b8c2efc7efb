/*
 * Opens the offers.db SQLite database at version 1, creates the single offer table on first open,
 * and hands out one OfferDao bound to this helper.
 */
package com.stepstone.base.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The app's SQLite database: the offers that the user saved or applied to, with their favourite's sync state. */
class SCDatabaseHelper(application: Application) : SQLiteOpenHelper(application, DATABASE_NAME, null, VERSION) {

    /**
     * Created on the first offerDao() call and then reused; the default lazy is synchronized.
     */
    private val offerDao by lazy { OfferDao(this) }

    fun offerDao() = offerDao

    override fun onCreate(db: SQLiteDatabase) {
        // The composite key makes the DAO's replace-on-conflict saves act per listing and country.
        db.execSQL(
            "CREATE TABLE offer (" +
                "listing_id TEXT NOT NULL, " +
                "country_code TEXT NOT NULL, " +
                "user_id TEXT, " +
                "title TEXT, " +
                "company_name TEXT, " +
                "favourite_id TEXT, " +
                "favourite_date TEXT, " +
                "sync_status TEXT, " +
                "applied INTEGER NOT NULL DEFAULT 0, " +
                "PRIMARY KEY (listing_id, country_code))"
        )
    }

    /**
     * Does nothing, so raising VERSION would keep the existing table and its rows unchanged.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    private companion object {
        const val DATABASE_NAME = "offers.db"
        const val VERSION = 1
    }
}
