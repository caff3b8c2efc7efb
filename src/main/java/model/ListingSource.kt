/*
 * Lets code tell native listings from others.
 */
package model

/** Whether a listing is the job board's own (native) ad or one it shows from elsewhere. */
enum class ListingSource {
    NATIVE,
    OTHER,
}
