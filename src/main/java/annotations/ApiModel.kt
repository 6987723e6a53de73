package annotations

/**
 * Marks a model class that the API's JSON is read into.
 */
@Target(AnnotationTarget.CLASS)
annotation class ApiModel
