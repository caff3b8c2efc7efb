/*
 * Holds a job location's id, which is zero when none is given.
 */
package app.network.model

class JobLocationId(val id: Int = 0)
