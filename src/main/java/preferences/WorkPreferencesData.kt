/*
 * Maps work-preferences data into nested nullable classes: job locations and job titles, each a
 * list of id-value pairs.
 */
package preferences

import com.fasterxml.jackson.annotation.JsonProperty

/** The profile's work preferences: data.profile.workPreferences. */
class WorkPreferencesData(@field:JsonProperty("profile") val profile: Profile?) {

    class Profile(val workPreferences: WorkPreferences?)

    class WorkPreferences(val jobLocations: List<Value>?, val jobTitles: List<Value>?)

    class Value(val id: Int, val value: String?)
}
