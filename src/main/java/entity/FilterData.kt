/*
 * Holds the filter lists; a Filter pairs an id and name with its count.
 */
package entity

/** The filters a search offers, with how many listings each holds. */
class FilterData(val categories: List<Filter>?, val locations: List<Filter>?, val total: Int)

class Filter(val id: String?, val name: String?, val count: Int)
