package com.stepstone.feature.resultlist.data

/** The search results' data kept for one activity; its factory hands it nothing and no file calls a member of it. */
class SearchResultsDataLocalRepository
