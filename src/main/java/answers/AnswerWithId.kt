package answers

class AnswerWithId
