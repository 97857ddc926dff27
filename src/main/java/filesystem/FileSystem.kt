package filesystem

import java.io.File
import ln.l_2
import ln.y_2

interface FileSystem {

  fun a(file: File): y_2

  companion object {

    @JvmField
    val SYSTEM: FileSystem = SystemFileSystem()

    private class SystemFileSystem : FileSystem {

      override fun a(file: File): y_2 {
        return l_2.i(file)
      }

      override fun toString(): String {
        return "FileSystem.SYSTEM"
      }
    }
  }
}
