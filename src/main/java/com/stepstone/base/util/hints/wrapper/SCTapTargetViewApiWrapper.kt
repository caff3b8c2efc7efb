package com.stepstone.base.util.hints.wrapper

/** The app's wrapper of TapTargetView, which draws the contextual hints; SCContextualHintsUtil is handed it, and no file calls a member of it. */
class SCTapTargetViewApiWrapper
