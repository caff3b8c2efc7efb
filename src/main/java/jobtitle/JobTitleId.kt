/*
 * Wraps a job title's numeric id, which defaults to 0.
 */
package jobtitle

class JobTitleId(val id: Int = 0)
