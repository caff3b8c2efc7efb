package com.stepstone.base.util

/** Marks the Volley requests that managed requests run as. */
interface RequestMarker
