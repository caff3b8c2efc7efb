package answers

/** The answer to a screening question in words. */
class AnswerWithText(val questionId: String, val text: String)
