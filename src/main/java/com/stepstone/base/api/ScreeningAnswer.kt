package com.stepstone.base.api

/** The answer to one screening question of a listing. */
class ScreeningAnswer(val questionId: String, val answer: String)
