/*
 * Adds only a separate type; its base URL is the shared host setting.
 */
package com.stepstone.base.network.request.component.host

import app.repository.AppPreferences

class SCPnsHostRequestComponent(preferences: AppPreferences) : HostRequestComponent(preferences)
