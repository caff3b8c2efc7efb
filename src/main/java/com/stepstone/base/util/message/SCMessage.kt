package com.stepstone.base.util.message

/** A message for the user, shown by an SCMessageDisplayer; [duration] is a Toast duration. */
class SCMessage @JvmOverloads constructor(val messageResId: Int, val duration: Int = 0)
