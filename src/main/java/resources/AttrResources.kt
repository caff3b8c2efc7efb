/*
 * Aliases two theme attribute ids, which callers must resolve against a theme.
 */
package resources

/** The theme attributes the app's non-UI classes resolve. */
object AttrResources {
    val brandNotificationIconColor = R.attr.brandNotificationIconColor
    val brandNotificationSmallIcon = R.attr.brandNotificationSmallIcon
}
