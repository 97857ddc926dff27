// Stand-in for the photo editor SDK's class and resource helpers.
package ly.img.android.pesdk.utils

import android.content.Context
import android.content.res.Resources
import kotlin.reflect.KClass

object ClassUtils {
    @JvmStatic
    fun getColor(context: Context, colorRes: Int, theme: Resources.Theme?): Int = context.resources.getColor(colorRes, theme)

    /** The classes of the given names that are in this build and extend the base class, in order. */
    @JvmStatic
    fun <T : Any> recursiveClassArrayLoad(names: Array<String>, base: Class<T>): Array<Class<out T>> {
        val classes = ArrayList<Class<out T>>()
        for (name in names) {
            try {
                classes.add(Class.forName(name).asSubclass(base))
            } catch (ignored: ClassNotFoundException) {
            }
        }
        @Suppress("UNCHECKED_CAST")
        return classes.toArray(arrayOfNulls<Class<out T>>(0)) as Array<Class<out T>>
    }

    @JvmStatic
    fun <T : Any> recursiveClassArrayLoad(names: Array<String>, base: KClass<T>): Array<Class<out T>> =
        recursiveClassArrayLoad(names, base.java)
}
