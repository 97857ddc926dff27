package app.json

/**
 * Marks a field that SerializedNameFactory writes as `null` when it has no value.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class OptionalField
