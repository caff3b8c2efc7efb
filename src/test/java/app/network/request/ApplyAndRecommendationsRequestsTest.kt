/*
 * Exercises the apply flow against the StubServer rule. One test logs in, fetches a listing's
 * screening questions, submits an application, then reads the user's id to ask for listing and
 * user recommendations and for skills matching a job title. The other test posts screening answers
 * of three kinds and checks that an unknown question id is refused. Requests are built either
 * directly with a RequestComponentsHolder or through the request factory from ServiceLocator. Each
 * is run synchronously with Api.execute, so every step sees the server state left by the step
 * before it.
 */
package app.network.request

import answers.AnswerWithBoolean
import answers.AnswerWithId
import answers.AnswerWithText
import app.repository.AppPreferences
import com.stepstone.base.api.ScreeningAnswer
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import components.RequestComponentsHolder
import di.ServiceLocator
import errors.RequestException
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.Api
import testutil.StubServer

@RunWith(RobolectricTestRunner::class)
class ApplyAndRecommendationsRequestsTest {

    @get:Rule
    val server = StubServer()
    /**
     * A getter rather than a stored value, so the factory is looked up in ServiceLocator on each
     * use and not when the test instance is created.
     */
    private val factory get() = ServiceLocator.getInstance(SCRequestFactory::class.java)

    @Test
    fun answersTheQuestionsAppliesAndGetsRecommendationsAndSkills() {
        Api.logIn()
        // The holder pairs the current search locale component with the default host component,
        // and ListingQuestionsRequest is constructed with it directly instead of through the
        // factory.
        val holder = RequestComponentsHolder(
            ServiceLocator.getInstance(SCCurrentSearchLocaleRequestComponent::class.java),
            ServiceLocator.getInstance(SCDefaultHostRequestComponent::class.java)
        )
        val questions = Api.execute(ListingQuestionsRequest("1001", holder)).data?.questions
        assertEquals(listOf("q1", "q2", "q3"), questions?.map { it.id })

        // Only q1 and q2 are answered and q3 is left out, yet the application is still expected to
        // come back with status SUBMITTED.
        val answers = listOf(ScreeningAnswer("q1", "true"), ScreeningAnswer("q2", "o2"))
        val application = Api.execute(factory.createApplicationRequest("1001", "Dear team", null, answers)).data
        assertEquals(listOf("1001", "SUBMITTED"), listOf(application?.listingId, application?.status))

        // Both values are force-unwrapped, so a missing profile or id fails the test here with a
        // NullPointerException rather than later.
        val userId = Api.execute(factory.createUserProfileRequest()).data!!.id!!
        // Listing 1013 is the base, 3 is the count, and 1002 and 1004 are passed in a list; the
        // expected result contains neither of those two ids.
        val similar = Api.execute(factory.createListingRecommendationsRequest("1013", 3, userId, listOf("1002", "1004"))).data?.listings
        assertEquals(listOf("1014", "1003", "1009"), similar?.map { it.id })
        val forUser = Api.execute(factory.createUserRecommendationsRequest(userId, 2, listOf("1002"))).data?.listings
        assertEquals(listOf("1013", "1004"), forUser?.map { it.id })
        assertEquals(listOf("Java", "SQL"), Api.execute(factory.createSkillsFromJobTitleRequest("Java Developer")).data?.take(2))
    }

    @Test
    fun screeningAnswersAreKeptAndAnUnknownQuestionIsRefused() {
        Api.logIn()
        val kept = Api.execute(factory.createAnswersRequest(listOf(AnswerWithId("q2", "o2")), listOf(AnswerWithText("q3", "June")),
            listOf(AnswerWithBoolean("q1", true))))
        assertEquals("200", kept.code)
        // runCatching turns the expected failure into a Result, and the next line casts its cause;
        // a success leaves no exception, so the cast of null fails the test.
        val refused = runCatching { Api.execute(factory.createAnswersRequest(null, listOf(AnswerWithText("no-such-question", "x")), null)) }
        assertEquals(400, (refused.exceptionOrNull()?.cause as RequestException).getStatusCode())
    }
}
