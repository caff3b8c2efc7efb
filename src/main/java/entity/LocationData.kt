package entity

/** The data of the Location answer. */
class LocationData
