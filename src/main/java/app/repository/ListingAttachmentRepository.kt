package app.repository

import io.reactivex.Completable
import io.reactivex.Single
import vj.ListingAttachment

/**
 * Repository for managing job listing attachments.
 */
interface ListingAttachmentRepository {
    /**
     * Saves multiple attachments.
     * 
     * @param attachments List of attachments to save.
     * @return Completable that completes when all attachments are saved.
     */
    fun saveAttachments(attachments: List<ListingAttachment>): Completable
    
    /**
     * Deletes an attachment.
     *
     * @param file Attachment to delete.
     * @return Completable that completes when attachment is deleted.
     */
    fun deleteAttachment(file: ListingAttachment): Completable

    /**
     * Gets attachments for a specific listing.
     *
     * @param listingId Listing ID.
     * @return Attachments of the listing.
     */
    fun observeAttachments(listingId: String): Single<List<ListingAttachment>>
    
    /**
     * Gets the position of an attachment.
     * 
     * @param file The attachment to check.
     * @return Position index.
     */
    fun getAttachmentPosition(file: ListingAttachment): Single<Int>
    
    /**
     * Gets all attachments.
     */
    fun getAll(): Single<List<ListingAttachment>>
    
    /**
     * Gets attachments filtered by type.
     * 
     * @param type Type identifier.
     * @param listingId Listing ID to filter by.
     * @return List of attachments of the specified type.
     */
    fun getAttachmentsByType(type: String, listingId: String): Single<List<ListingAttachment>>
    
    /**
     * Gets pending attachments.
     * 
     * @return List of pending attachments.
     */
    fun getPendingAttachments(): List<ListingAttachment>

    /**
     * Gets attachments for a specific listing.
     *
     * @param listingId ID of the listing.
     * @return Stream containing list of attachments.
     */
    fun getAttachmentsForListing(listingId: String): Single<List<ListingAttachment>>

    /**
     * Clears attachments for a specific listing.
     *
     * @param listingId ID of the listing.
     */
    fun clearAttachments(listingId: String)
}
