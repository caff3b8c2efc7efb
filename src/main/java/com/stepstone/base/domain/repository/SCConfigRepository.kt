package com.stepstone.base.domain.repository

/** The app's configuration; SCActivity holds it for its subclasses. */
class SCConfigRepository
