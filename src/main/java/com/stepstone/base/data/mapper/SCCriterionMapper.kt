package com.stepstone.base.data.mapper

/** Maps search criteria, handed to the use case that updates the search params with them; no file calls a member of it. */
class SCCriterionMapper
