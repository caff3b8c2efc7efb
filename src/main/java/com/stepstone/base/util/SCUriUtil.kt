package com.stepstone.base.util

/** Works on URIs; the listing view details configurator is handed it; no file calls a member of it. */
class SCUriUtil
