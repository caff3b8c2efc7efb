/*
 * Compares versions held as lists of integer parts, most significant part first.
 */
package app.version

import utils.elementOrDefault

/**
 * Returns true only when versionName is lower at the first position where the two differ, and
 * equal versions return false. For example, [1,2] against [1,2,1] reads the missing part as 0, and
 * 0<1 gives true. Two empty lists make maxRange -1, so the loop never runs and the result is
 * false.
 */
fun isOlderVersion(versionName: List<Int>, otherVersionName: List<Int>): Boolean {
    val maxRange = maxOf(versionName.size, otherVersionName.size) - 1
    for (i in 0..maxRange) {
        if (elementOrDefault(
                versionName,
                i,
                defaultValue = 0
            ) < elementOrDefault(
                otherVersionName,
                i,
                defaultValue = 0
            )
        ) return true
        else if (elementOrDefault(
                versionName,
                i,
                defaultValue = 0
            ) > elementOrDefault(
                otherVersionName,
                i,
                defaultValue = 0
            )
        ) return false
    }
    return false
}
