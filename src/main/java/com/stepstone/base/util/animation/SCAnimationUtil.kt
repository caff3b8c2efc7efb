package com.stepstone.base.util.animation

/** Animation helpers of an activity's screens; SCActivity offers it to its subclasses. */
class SCAnimationUtil
