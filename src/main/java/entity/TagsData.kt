package entity

/** The data of the Tags answer. */
class TagsData
