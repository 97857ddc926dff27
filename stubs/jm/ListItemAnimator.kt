// Stand-in for the photo editor SDK's list item animator (the library's default item animations).
package jm

import androidx.recyclerview.widget.DefaultItemAnimator

open class ListItemAnimator : DefaultItemAnimator()
