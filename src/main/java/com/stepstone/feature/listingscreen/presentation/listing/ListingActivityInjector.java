/*
 * Declares the single method that Hilt_ListingActivity's injectIfNeeded calls to fill a
 * ListingActivity's fields.
 */
package com.stepstone.feature.listingscreen.presentation.listing;

/**
 * inject() casts the component from generatedComponent to this type, so that component must
 * implement it.
 */
public interface ListingActivityInjector {
  void injectListingActivity(ListingActivity listingActivity);
}
