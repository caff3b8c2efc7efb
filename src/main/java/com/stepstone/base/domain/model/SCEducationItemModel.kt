package com.stepstone.base.domain.model

/** An education entry of the profile. */
class SCEducationItemModel
