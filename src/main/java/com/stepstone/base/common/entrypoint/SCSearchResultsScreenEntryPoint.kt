/*
 * Parcels an entry point as its id string alone and, when reading, picks the known entry whose id
 * matches.
 */
package com.stepstone.base.common.entrypoint

import android.os.Parcel
import android.os.Parcelable

/** Where the search results screen was opened from; parcelled by its [id]. */
sealed class SCSearchResultsScreenEntryPoint(val id: String) : SCScreenEntryPoint, Parcelable {

    /** The launcher screen's search tab. */
    object SearchTab : SCSearchResultsScreenEntryPoint("searchTab")

    /**
     * The parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(id)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SCSearchResultsScreenEntryPoint> {
            // SearchTab is the only known entry, so any other id makes first throw
            // NoSuchElementException.
            override fun createFromParcel(source: Parcel): SCSearchResultsScreenEntryPoint =
                listOf(SearchTab).first { it.id == source.readString() }

            override fun newArray(size: Int) = arrayOfNulls<SCSearchResultsScreenEntryPoint>(size)
        }
    }
}
