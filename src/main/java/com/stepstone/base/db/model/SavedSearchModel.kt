package com.stepstone.base.db.model

/** A saved search, as the saved-searches store hands it back; no file reads a member of it. */
class SavedSearchModel
