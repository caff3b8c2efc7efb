/*
 * Two quick filters, each bound to a server section id.
 */
package ui

/** The quick filters that the result list can offer, each for one filter section. */
enum class QuickFilterType(private val sectionServerId: String) {
    CATEGORY("categories"),
    LOCATION("locations");

    /**
     * Returns the id given to the constant, such as "categories" for CATEGORY.
     */
    fun getSectionServerId() = sectionServerId
}
