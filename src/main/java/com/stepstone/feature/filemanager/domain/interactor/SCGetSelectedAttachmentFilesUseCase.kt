/*
 * Builds the user's stored attachment files as ListingItems through one blocking request, made
 * again on every subscription.
 */
package com.stepstone.feature.filemanager.domain.interactor

import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import com.stepstone.base.util.SCSessionUtil
import io.reactivex.Observable
import listings.ListingItem
import usecase.UseCase

/**
 * The files the logged-in user keeps on the job board to apply to the listing with the given id;
 * none when nobody is logged in.
 */
class SCGetSelectedAttachmentFilesUseCase(
    private val requestManager: SCNetworkRequestManager,
    private val requestFactory: SCRequestFactory,
    private val sessionUtil: SCSessionUtil,
) : UseCase<List<ListingItem>, String>() {

    /**
     * fromCallable delays the blocking request until subscription and hands any thrown error to
     * the subscriber.
     */
    override fun buildObservable(params: String): Observable<List<ListingItem>> = Observable.fromCallable {
        // When isSmartLockEnabled is false, the result is an empty list and no request is sent.
        if (!sessionUtil.isSmartLockEnabled()) {
            emptyList()
        } else {
            // Missing data or attachments give an empty list, and files without an id are dropped.
            // For example, three files with one null id yield two items.
            requestManager.executeBlocking(requestFactory.createGetAttachmentsListRequest()).data?.attachments.orEmpty()
                .mapNotNull { file -> file.id?.let { ListingItem(it, file.name) } }
        }
    }
}
