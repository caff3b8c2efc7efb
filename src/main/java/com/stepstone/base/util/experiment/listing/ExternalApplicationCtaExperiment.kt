package com.stepstone.base.util.experiment.listing

/** The experiment of the external application's call to action; ApplyButtonConfig is handed it; no file calls a member of it. */
class ExternalApplicationCtaExperiment
