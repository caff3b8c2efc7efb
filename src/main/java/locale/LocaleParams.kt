package locale

/** A locale given by country and language. */
class LocaleParams(val countryCode: String, val languageCode: String)
