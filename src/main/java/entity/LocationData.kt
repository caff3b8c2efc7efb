package entity

/** The locations that listings are in, with how many listings each holds. */
class LocationData(val locations: List<Filter>?)
