/*
 * Carries the new email text as a student event, compared by value.
 */
package app.student

data class EmailChanged(val email: String) : student.StudentEvent
