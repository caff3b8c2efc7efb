package entity

/** The items of one type (categories, locations or skills), with how many listings each has. */
class TagsData(val tags: List<Filter>?)
