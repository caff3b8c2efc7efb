package entity

/** The data of the Config answer. */
class ConfigData
