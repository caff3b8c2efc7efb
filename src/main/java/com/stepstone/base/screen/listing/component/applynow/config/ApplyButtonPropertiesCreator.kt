package com.stepstone.base.screen.listing.component.applynow.config

/** Creates the apply button's properties; ApplyButtonConfig is handed it; no file calls a member of it. */
class ApplyButtonPropertiesCreator
