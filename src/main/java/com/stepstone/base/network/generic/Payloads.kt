package com.stepstone.base.network.generic

/** What a request sends as its body. */
interface RequestPayload
