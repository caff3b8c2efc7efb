package ym

/** Where the remote config values come from; here the values kept on the device stand in for the service. */
interface RemoteConfigSource
