package answers

/** The answer to a screening question with options: the option's id. */
class AnswerWithId(val questionId: String, val answerId: String)
