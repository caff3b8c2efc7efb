package com.stepstone.base.common.entrypoint

/** Where the user came from when a screen opened. */
interface SCScreenEntryPoint
