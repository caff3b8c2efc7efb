package com.stepstone.base.core.common.os

/** Shows and hides the soft keyboard; the basic profile info activity is injected with it; no file calls a member of it. */
class SCSoftKeyboardUtil
