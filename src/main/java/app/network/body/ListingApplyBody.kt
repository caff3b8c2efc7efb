package app.network.body

import com.stepstone.base.api.Attachment
import com.stepstone.base.api.ScreeningAnswer
import com.stepstone.base.network.generic.RequestPayload

/** An application: cover letter, attachments and answers to the screening questions. */
class ListingApplyBody(
    val coverLetter: String?,
    val attachments: List<Attachment>?,
    val screeningAnswers: List<ScreeningAnswer>?,
) : RequestPayload
