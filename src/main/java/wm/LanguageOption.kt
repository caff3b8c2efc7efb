package wm

/** A language that a language search offers; no file reads a member of it. */
class LanguageOption
