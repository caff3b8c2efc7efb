/*
 * Gives its subclasses two lateinit fields that a member injector fills.
 */
package com.stepstone.base.presentation.applynow.profile.update.basic.view

import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.core.common.os.SCSoftKeyboardUtil
import javax.inject.Inject
import profile.ProfilePresenter

/** The base of the basic profile info screens; it holds what its member injector sets. */
open class SCBaseUpdateBasicProfileInfoActivity : SCActivity() {

    /**
     * Typed as the ProfilePresenter interface, so the injector chooses the presenter; reading it
     * before injection throws.
     */
    @Inject
    lateinit var presenter: ProfilePresenter

    /**
     * The same lateinit rule as presenter holds.
     */
    @Inject
    lateinit var softKeyboardUtil: SCSoftKeyboardUtil
}
