package com.stepstone.base.util.experiment.listing

/** The experiment of the listing's interested button; ApplyButtonConfig is handed it; no file calls a member of it. */
class ListingInterestedExperiment
