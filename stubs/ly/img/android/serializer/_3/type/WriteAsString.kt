// Stand-in for the photo editor SDK's serializer annotation: the value is written as its text.
package ly.img.android.serializer._3.type

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class WriteAsString
