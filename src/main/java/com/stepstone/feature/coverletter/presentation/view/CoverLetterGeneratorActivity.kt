/*
 * Fills three text views from the launching intent: the title from coverLetterTitle, and the job
 * line and description from the JobInfo stored under jobInfo.
 */
package com.stepstone.feature.coverletter.presentation.view

import android.os.Bundle
import android.widget.TextView
import com.stepstone.base.R
import com.stepstone.base.common.activity.SCActivity
import coverletter.JobInfo

/**
 * The cover letter generator in its plainest form: it shows the title it was given and the job
 * the letter is for ("jobInfo", "coverLetterTitle", "coverLetterEntrySource").
 */
class CoverLetterGeneratorActivity : SCActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cover_letter_generator)
        // getSerializableExtra without a class argument is deprecated on newer APIs. The as? cast
        // yields null when the extra is missing or is not a JobInfo.
        @Suppress("DEPRECATION")
        val jobInfo = intent.getSerializableExtra("jobInfo") as? JobInfo
        findViewById<TextView>(R.id.cover_letter_title).text = intent.getStringExtra("coverLetterTitle")
        // Without a JobInfo, both the job line and the description are set to null, which leaves
        // those views empty.
        findViewById<TextView>(R.id.cover_letter_job).text =
            jobInfo?.let { getString(R.string.cover_letter_job, it.jobTitle, it.companyName) }
        findViewById<TextView>(R.id.cover_letter_description).text = jobInfo?.jobDescription
    }
}
