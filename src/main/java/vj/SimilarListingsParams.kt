package vj

/** The parameters of a similar-listings request; no file reads a member of it. */
class SimilarListingsParams
