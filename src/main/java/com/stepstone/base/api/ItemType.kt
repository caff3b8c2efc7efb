/*
 * Three fixed item types, each path a lowercase plural segment.
 */
package com.stepstone.base.api

/** A type of item that listings are tagged with, by its path. */
enum class ItemType(val path: String) {
    CATEGORY("categories"),
    LOCATION("locations"),
    SKILL("skills"),
}
