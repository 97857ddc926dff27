// Stand-in for the photo editor SDK's serializer annotation: the range a number is read into.
package ly.img.android.serializer._3.type

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class NumberRange(val from: Double, val to: Double)
