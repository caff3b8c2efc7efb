package answers

class AnswerWithText
