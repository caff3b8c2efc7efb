package model

/** One page of search results, as the search tracker reports it. */
class Page
