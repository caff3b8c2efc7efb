package com.stepstone.base.domain.model

/** A saved job alert, as SavedAlertsRepository keeps it; no file reads a member of it. */
class SCAlertModel
