package app.network.body

import com.stepstone.base.network.generic.RequestPayload

/** This installation's push registration. */
class InstallationUpsertBody(val installationId: String, val appName: String, val token: String, val platform: String) : RequestPayload
