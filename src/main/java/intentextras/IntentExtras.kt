package intentextras

import android.content.Intent
import android.os.Bundle

/** The extras as "key=value" pairs, for error messages. */
fun Bundle?.toLogString(): String =
    this?.keySet()?.joinToString(prefix = "{", postfix = "}") { "$it=${@Suppress("DEPRECATION") get(it)}" } ?: "null"

/** The string extra [name]; throws IllegalArgumentException when it is missing. */
fun Intent.requireStringExtra(name: String): String =
    requireNotNull(getStringExtra(name)) { "Missing string extra '$name'. Intent: $this, intent extras: ${extras.toLogString()}" }
