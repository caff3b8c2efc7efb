/*
 * Declares what the listing presenter may ask of its screen: showing the listing fragment and
 * dialogs, starting the login and cover letter flows, opening links and hiding the loading state.
 */
package com.stepstone.feature.listingscreen.presentation.listing

import com.stepstone.feature.coverletter.presentation.viewmodel.CoverLetterSharedViewModel
import coverletter.JobInfo
import mvp.BaseView

interface ListingView : BaseView {

    fun showChangeCountryDialog(country: String)

    fun showListingFragment(listingServerId: String)

    fun showShareDialog(title: String?, message: String)

    /**
     * The activity starts login for a result, and a successful login retries cover letter
     * generation.
     */
    fun openLoginFlow()
    fun resetNewOffersCount()
    fun openCoverLetterGenerator(jobInfo: JobInfo, coverLetterTitle: String, entrySource: CoverLetterSharedViewModel.CoverLetterEntrySource)
    fun hideLoading()

    /**
     * Opens the provided URL.
     *
     * @param url url to be opened
     */
    fun openUrl(url: String)
}
