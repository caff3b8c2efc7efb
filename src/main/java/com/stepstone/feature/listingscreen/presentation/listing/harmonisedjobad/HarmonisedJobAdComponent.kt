/*
 * A single-method interface; any component that implements it has to supply the activity's field
 * injection.
 */
package com.stepstone.feature.listingscreen.presentation.listing.harmonisedjobad

/** The activity component's side of Hilt_HarmonisedJobAdActivity: it injects the activity. */
interface HarmonisedJobAdComponent {
    fun inject(activity: HarmonisedJobAdActivity)
}
