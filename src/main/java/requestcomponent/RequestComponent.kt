/*
 * Lets each component write its own part into a shared UriBuilder through configure.
 */
package requestcomponent

import com.stepstone.base.util.UriBuilder

/** A part of a request's URL: the host it goes to or the locale it is asked in. */
interface RequestComponent {
    fun configure(uriBuilder: UriBuilder)
}
