package app.image

/**
 * A person's id, kept apart from content ids so a person's thumbnail request cannot be taken for a
 * content's.
 */
@JvmInline
value class PersonId(val value: Int)
