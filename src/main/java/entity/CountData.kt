/*
 * Wraps a single count as a plain holder.
 */
package entity

class CountData(val count: Int)
