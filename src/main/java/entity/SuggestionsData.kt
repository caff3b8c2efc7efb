/*
 * Holds the suggestion list; each type is kept as a plain string.
 */
package entity

/** Suggestions for what the user types, each of a type (job title, location, company, category or skill). */
class SuggestionsData(val suggestions: List<Suggestion>?)

class Suggestion(val id: String?, val name: String?, val type: String?)
