// Stand-in for the photo editor SDK's default exif writer.
package exif

class DefaultExifMode : ExifMode()
