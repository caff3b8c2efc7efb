package request

/** Built by SCRequestFactory; nothing sends it yet. */
class ListingAnswersRequest(requestComponentsHolder: components.RequestComponentsHolder<*, *>, answersWithId: List<answers.AnswerWithId>?, answersWithText: List<answers.AnswerWithText>?, answersWithBoolean: List<answers.AnswerWithBoolean>?)
