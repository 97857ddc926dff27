// Stand-in for the photo editor SDK's serializer annotation: the value is always written, also when it has its
// default.
package ly.img.android.serializer._3.type

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class Required
