/*
 * Lets a result list tell reloads apart.
 */
package listing

/** Why a result list was loaded again. */
enum class ReloadType {
    SAME_FILTERS,
    FILTERS_CHANGED
}
