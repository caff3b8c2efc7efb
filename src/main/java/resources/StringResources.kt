/*
 * Gathers string resource ids under Kotlin names that match the resource names, so renaming or
 * removing a resource shows up here as a compile error.
 */
package resources

/** The strings the app's non-UI classes read. */
object StringResources {
    /**
     * Four texts for sync notifications, one for each synced area.
     */
    val service_sync_alerts_notification_content = R.string.service_sync_alerts_notification_content
    val service_sync_filters_notification_content = R.string.service_sync_filters_notification_content
    val service_sync_favourites_notification_content = R.string.service_sync_favourites_notification_content
    val service_sync_login_notification_content = R.string.service_sync_login_notification_content
    /**
     * The rest are tab, section and settings texts, paired as a title and its description where
     * both exist.
     */
    val bottom_navigation_tab_alerts = R.string.bottom_navigation_tab_alerts
    val search_recent_searches_title = R.string.search_recent_searches_title
    val settings_notifications_recent_search_description = R.string.settings_notifications_recent_search_description
    val notification_settings_tips = R.string.notification_settings_tips
    val notification_settings_tips_description = R.string.notification_settings_tips_description
    val settings_sync_service_title = R.string.settings_sync_service_title
    val settings_sync_service_description = R.string.settings_sync_service_description
}
