package vj

/** The parameters of a listing search, as the saved alerts and the listing search are asked about them; no file reads a member of it. */
class ListingSearchParams
