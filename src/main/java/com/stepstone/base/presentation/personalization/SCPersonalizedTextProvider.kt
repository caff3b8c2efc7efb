package com.stepstone.base.presentation.personalization

/** Personalised texts of an activity's screens; SCActivity holds it for its subclasses. */
class SCPersonalizedTextProvider
