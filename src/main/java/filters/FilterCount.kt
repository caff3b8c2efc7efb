package filters

/** How many of the given switches are on. */
fun countEnabled(vararg enabled: Boolean): Int = enabled.count { it }
