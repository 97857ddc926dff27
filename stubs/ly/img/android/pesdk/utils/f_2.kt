// Stand-in for the photo editor SDK's data source list (the main menu's quick options).
package ly.img.android.pesdk.utils

open class f_2<T> : ArrayList<T>()
