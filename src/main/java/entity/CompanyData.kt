package entity

/** The data of the Company answer. */
class CompanyData
