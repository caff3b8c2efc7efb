package com.stepstone.base.screen.search.component

/** One field of the search form, holding a value of type [T]. */
interface SearchComponent<T>
