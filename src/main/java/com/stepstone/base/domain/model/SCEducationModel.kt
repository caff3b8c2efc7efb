package com.stepstone.base.domain.model

/** The profile's education, as the education repository hands it back; no file reads a member of it. */
class SCEducationModel
