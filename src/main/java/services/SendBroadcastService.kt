/*
 * Only the alert update can name a category; the login, logout and language signals carry no data.
 */
package services

/** Tells the app's screens, through local broadcasts, what changed. */
interface SendBroadcastService {
    fun sendUserLoggedIn()
    fun sendAlertsUpdatedForCategory(category: String)
    fun sendUserLoggedOut()
    fun sendAlertsUpdated()
    fun sendLanguageChanged()
}
