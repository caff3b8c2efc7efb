package app.repository

import n10.b_2
import n10.v_2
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
    fun saveAttachments(attachments: List<ListingAttachment>): b_2
    
    /**
     * Deletes an attachment.
     *
     * @param file Attachment to delete.
     * @return Completable that completes when attachment is deleted.
     */
    fun deleteAttachment(file: ListingAttachment): b_2

    /**
     * Gets attachments for a specific listing.
     *
     * @param listingId Listing ID.
     * @return Attachments of the listing.
     */
    fun observeAttachments(listingId: String): v_2<List<ListingAttachment>>
    
    /**
     * Gets the position of an attachment.
     * 
     * @param file The attachment to check.
     * @return Position index.
     */
    fun getAttachmentPosition(file: ListingAttachment): v_2<Int>
    
    /**
     * Gets all attachments.
     */
    fun getAll(): v_2<List<ListingAttachment>>
    
    /**
     * Gets attachments filtered by type.
     * 
     * @param type Type identifier.
     * @param listingId Listing ID to filter by.
     * @return List of attachments of the specified type.
     */
    fun getAttachmentsByType(type: String, listingId: String): v_2<List<ListingAttachment>>
    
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
    fun getAttachmentsForListing(listingId: String): v_2<List<ListingAttachment>>

    /**
     * Clears attachments for a specific listing.
     *
     * @param listingId ID of the listing.
     */
    fun clearAttachments(listingId: String)
}
