package utils

/** The element of [list] at [index], or [defaultValue] when the list has none there. */
fun <T> elementOrDefault(list: List<T>, index: Int, defaultValue: T): T = list.getOrElse(index) { defaultValue }
