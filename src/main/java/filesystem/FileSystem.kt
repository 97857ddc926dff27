/*
 * Interface yielding an okio Source for a File; the SYSTEM singleton opens the file directly
 * through okio's File.source() extension.
 */
package filesystem

import java.io.File
import okio.source
import okio.Source

interface FileSystem {

  fun a(file: File): Source

  companion object {

    @JvmField
    val SYSTEM: FileSystem = SystemFileSystem()

    private class SystemFileSystem : FileSystem {

      override fun a(file: File): Source {
        return file.source()
      }

      override fun toString(): String {
        return "FileSystem.SYSTEM"
      }
    }
  }
}
