package answers

/** The answer to a yes-or-no screening question. */
class AnswerWithBoolean(val questionId: String, val value: Boolean)
