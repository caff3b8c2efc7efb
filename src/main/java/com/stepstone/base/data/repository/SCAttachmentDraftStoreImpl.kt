/*
 * Treats every file under the app's private "attachments" folder, in any subfolder, as one draft.
 * Each call reads the folder again, and clearDrafts deletes the whole folder.
 */
package com.stepstone.base.data.repository

import android.app.Application
import app.repository.AttachmentDraftStore
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import vj.SelectedListing

/** The drafts are the attachment files kept under the app's "attachments" folder (see AttachmentsLocalRepository). */
class SCAttachmentDraftStoreImpl(private val application: Application) : AttachmentDraftStore {

    /**
     * A missing folder yields no files, so the count is 0 and the lists are empty.
     */
    private fun drafts(): List<File> =
        File(application.filesDir, "attachments").walkTopDown().filter { it.isFile }.toList()

    /**
     * This emits a single list, read at subscription, with one empty SelectedListing for each
     * file; later changes to the folder are not emitted.
     */
    override fun observeDrafts(): Observable<List<SelectedListing>> = Observable.fromCallable { drafts().map { SelectedListing() } }

    /**
     * It deletes the folder itself along with its contents; drafts() treats the missing folder as
     * empty.
     */
    override fun clearDrafts(): Completable = Completable.fromAction { File(application.filesDir, "attachments").deleteRecursively() }

    override fun getDraftCount(): Single<Long> = Single.fromCallable { drafts().size.toLong() }

    /**
     * The ids are bare file names, so two files with the same name in different subfolders give
     * the same id twice.
     */
    override fun observeDraftIds(): Observable<List<String>> = Observable.fromCallable { drafts().map { it.name } }
}
