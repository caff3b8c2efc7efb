/*
 * Holds the companies answer; each Company pairs a name with a count.
 */
package entity

/** The companies that have listings, with how many each has. */
class CompanyData(val companies: List<Company>?)

class Company(val name: String?, val listings: Int)
