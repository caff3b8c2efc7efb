package answers

class AnswerWithBoolean
