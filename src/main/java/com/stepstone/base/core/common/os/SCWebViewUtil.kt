package com.stepstone.base.core.common.os

/** Handed to SCLogOutUseCase by its factory; no file calls a member of it. */
class SCWebViewUtil
