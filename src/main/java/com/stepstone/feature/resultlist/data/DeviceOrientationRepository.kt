package com.stepstone.feature.resultlist.data

/** The device's orientation, handed to the use case that gets its axis; no file calls a member of it. */
class DeviceOrientationRepository
