package com.stepstone.base.presentation

/** The saving of an offer from a listing list; the recommendations delegate is handed it; no file calls a member of it. */
class SCSavingOfferOnListFunctionalityDelegateImpl
