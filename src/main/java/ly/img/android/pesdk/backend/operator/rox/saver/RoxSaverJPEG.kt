/*
 * Writes the edited image as a JPEG, either through a native encoder tile by tile or, for small
 * images or when the native library fails to load, as one bitmap compressed into a temp file.
 * prepareOutput must run first: it picks the mode, sizes the tile grid, and in tiled mode writes
 * the header and EXIF into the output stream. processStep then runs once per tile index, and
 * release closes the output. In direct mode, release also merges EXIF into the target Uri. The
 * dimensions, scale, chunkBuffer and outputStream set in prepareOutput are shared by all later
 * calls.
 */
package ly.img.android.pesdk.backend.operator.rox.saver

import android.graphics.Bitmap
import android.media.ExifInterface
import android.opengl.GLES20
import app.geometry.MultiRect
import app.gl.ErrorMessages
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.math.sqrt
import ly.img.android.opengl.canvas.GlRect
import ly.img.android.pesdk.backend.decoder.Decoder
import ly.img.android.pesdk.backend.exif.Exif.ExifTag
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.ProgressState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.operator.rox.RoxSaveOperation
import ly.img.android.pesdk.utils.MediaUtils
import memory.MemoryMonitor
import output.MediaStoreOutput
import programs.ColorShiftProgram
import programs.ShapeDrawProgram
import textures.RenderTarget
import textures.TextureUtils

/**
 * Save [RoxSaveOperation] to JPEG files
 */
class RoxSaverJPEG(saveOperation: RoxSaveOperation) : AbstractRoxSaver(saveOperation) {

  // region save states
  private val transformSettings by lazy { stateHandler.getStateModel(TransformSettings::class.java) }
  /**
   * Each state model is fetched lazily from the state handler on first use and then reused for the
   * rest of the save.
   */
  private val photoEditorSaveSettings by lazy { stateHandler.getStateModel(PhotoEditorSaveSettings::class.java) }
  private val editorSaveState by lazy { stateHandler.getStateModel(EditorSaveState::class.java) }
  private val progressState by lazy { stateHandler.getStateModel(ProgressState::class.java) }
  private val editorShowState by lazy { stateHandler.getStateModel(EditorShowState::class.java) }
  private val loadSettings by lazy { stateHandler.getStateModel(LoadSettings::class.java) }
  // endregion

  // region setup objects
  private val prepareTexture by SetupInit(true) { RenderTarget().apply { setFilter(GLES20.GL_NEAREST) } }
  /**
   * Holds each chunk's area relative to the crop rect, so the chunk can be drawn at its place in
   * the viewport preview.
   */
  private val previewChunkRect by SetupInit(true, ::GlRect)
  private val previewTexture by SetupInit(true) { RenderTarget().apply { setFilter(GLES20.GL_LINEAR) } }
  private val colorShiftGlProgram by SetupInit(true) { ColorShiftProgram() }
  private val shapeDraw by SetupInit(true) { ShapeDrawProgram() }
  // endregion

  // region rendering fields
  private var jpegQuality = 0

  /**
   * Output size in pixels, taken from outputSize or, if that is empty, from the rounded crop size.
   */
  private var imageWidth = 0
  private var imageHeight = 0

  /**
   * Tile size in output pixels; the native header receives these values as rows and lines per
   * chunk.
   */
  private var tileWidth = 0
  private var tileHeight = 0

  /**
   * Tile grid dimensions; tiles are indexed row-major, with tilesPerRow tiles in each row of the
   * grid.
   */
  private var tilesPerRow = 0
  private var tilesPerColumn = 0

  /**
   * Crop units per output pixel; a 4000-wide crop saved at 2000 px gives 2.
   */
  private var scale = 1f
  private var chunkCount = 0

  /**
   * True when the whole image is one tile compressed through Bitmap.compress into tempFile.
   */
  private var directMode = false
  private var tempFile: File? = null

  /**
   * Scratch buffer passed to every native call.
   */
  private val chunkBuffer = ByteArray(8192)
  private lateinit var cropRect: MultiRect
  private lateinit var outputStream: OutputStream
  // endregion

  override fun prepare() {
    // empty implementation
  }

  /**
   * Maps a tile index to its crop-space rect; with tilesPerRow 3, index 4 gives column 1, row 1.
   * The rect comes from MultiRect.obtainWithBounds, and processStep recycles it.
   */
  private fun getChunkRect(i: Int): MultiRect {
    val x = i % tilesPerRow
    val y = i / tilesPerRow

    val width = tileWidth * scale
    val height = tileHeight * scale
    val left = cropRect.left + x * width
    val top = cropRect.top + y * height

    return MultiRect.obtainWithBounds(left, top, left + width, top + height)
  }

  override fun finish() {
    // empty implementation
  }

  /**
   * The stream is closed first so the temp file is complete before it is read back.
   */
  override fun release() {
    if (directMode) {
      outputStream.close()
      val exifWriter = photoEditorSaveSettings.exifMode
      exifWriter[ExifTag.ORIENTATION] = ExifInterface.ORIENTATION_NORMAL.toShort()
      MediaStoreOutput.open(editorSaveState.outputUri!!).use { output ->
        FileInputStream(tempFile).use { source ->
          Decoder.getInputStream(loadSettings.getSourceUri()).use { inputStream ->
            exifWriter.write(inputStream, source, output, true)
          }
        }
      }
      // The source Uri is deleted through MediaUtils, as in prepareOutput.
      loadSettings.getSourceUri()?.let { MediaUtils.delete(it) }
      tempFile?.delete()
    } else {
      // Tiled mode only needs the native end marker after the chunks already streamed.
      writeEOF(outputStream, chunkBuffer)
      outputStream.flush()
      outputStream.close()
    }
  }

  private external fun writeEOF(outputStream: OutputStream, additionalBuffer: ByteArray)

  override fun prepareOutput() {
    // False when the native library failed to load, which forces direct mode.
    val nativeEncoder = loadNativeLibrary()

    cropRect = transformSettings.getCropRectF(transformSettings.transformation)

    // A fifth of available memory is the budget that sets the number of tile rows.
    val maxMemory = MemoryMonitor.getAvailableMemory() / 5

    val maxTextureSize = TextureUtils.maxTextureSize()

    // Half the side of a square with half the max texture area; for 4096 this is floor(2896.3) / 2
    // = 1448.
    val chunkEdge = floor(sqrt(maxTextureSize * maxTextureSize / 2.0)) / 2.0

    jpegQuality = photoEditorSaveSettings.jpegQuality

    if (!transformSettings.outputSize.isEmpty) {
      imageWidth = transformSettings.outputSize.width
      imageHeight = transformSettings.outputSize.height
      // Scale is the rounded crop width over the requested width, so rendering at this scale
      // produces imageWidth pixels.
      scale = cropRect.width.roundToInt().toFloat() / imageWidth
    } else {
      imageWidth = cropRect.width.roundToInt()
      imageHeight = cropRect.height.roundToInt()
      scale = 1f
    }

    // Images smaller than 64x64px are compressed directly from a bitmap.
    // Without the native encoder (a build without its library) the image is compressed directly too.
    directMode = imageWidth < 64 || imageHeight < 64 || !nativeEncoder

    if (directMode) {
      tilesPerRow = 1
      tilesPerColumn = 1
      tileWidth = imageWidth
      tileHeight = imageHeight
    } else {
      // A width of 4000 with a chunk edge of 1448 gives ceil(2.76) = 3; at least 3 columns are
      // used.
      tilesPerRow = ceil(imageWidth / chunkEdge).toInt().coerceAtLeast(3)

      // Assumes 4 bytes per pixel: 4000x3000 is 48e6 bytes, and a 20e6 budget gives ceil(2.4) = 3
      // rows, with a minimum of 3.
      tilesPerColumn = ceil(imageWidth * imageHeight * 4.0 / maxMemory).toInt().coerceAtLeast(3)

      // Split vertically
      tileHeight = ceil((imageHeight / tilesPerColumn.toFloat()).toDouble()).toFloat().toInt()

      // Widths divisible by 8 only need tileHeight padded to 8; other widths pad it to 64.
      if (imageWidth % 8 == 0) {
        // Round height up to a multiple of 8
        tileHeight += (8 - tileHeight % 8) % 8
        // For example, 4000 / 3 = 1333.3 rounds up to a width of 1334.
        tileWidth = ceil((imageWidth / tilesPerRow.toFloat()).toDouble()).toFloat().toInt()
      } else {
        // Round height up to a multiple of 64
        tileWidth = ceil((imageWidth / tilesPerRow.toFloat()).toDouble()).toFloat().toInt()
        // For example, a height of 1000 becomes 1024; the expression adds 0 when the height is
        // already a multiple.
        tileHeight += (64 - tileHeight % 64) % 64

        // Stay within the chunk edge limit
        if (tileHeight > chunkEdge) {
          // Only one 64-row step is removed.
          tileHeight -= 64
        }
        // Padding can overshoot the image; a height of 2000 with 5 rows of 640 becomes ceil(3.125)
        // = 4 rows.
        if (tileHeight * tilesPerColumn > imageHeight) {
          tilesPerColumn = ceil((imageHeight / tileHeight.toFloat()).toDouble()).toFloat().toInt()
        }
      }
    }

    // processStep runs once per tile and returns DONE at index chunkCount - 1.
    chunkCount = tilesPerColumn * tilesPerRow

    if (directMode) {
      // Direct mode writes the bitmap JPEG here; EXIF is added in release.
      tempFile = createTempFile()
      outputStream = FileOutputStream(tempFile)
    } else {
      // The header goes to a temp file first so the EXIF writer can combine it with the source
      // metadata into the output. The output then stays open for the chunk data.
      val tempFile = createTempFile()
      FileOutputStream(
          tempFile
      ).use { stream ->
        writeHeader(
            stream,
            chunkBuffer,
            imageWidth,
            imageHeight,
            tileWidth,
            tileHeight,
            jpegQuality
        )
      }
      FileInputStream(tempFile).use { inputStream ->
        val exifWriter = photoEditorSaveSettings.exifMode

        exifWriter[ExifTag.ORIENTATION] = ExifInterface.ORIENTATION_NORMAL.toShort()

        // If the output cannot be opened, the method returns before any header is written.
        outputStream = MediaStoreOutput.open(editorSaveState.outputUri!!) ?: return
        Decoder.getInputStream(loadSettings.getSourceUri()).use { source ->
          exifWriter.write(source, inputStream, outputStream, false)
        }
        loadSettings.getSourceUri()?.let { MediaUtils.delete(it) }
      }
      tempFile.delete()
    }
  }

  /**
   * Native call that writes the JPEG header for the given size, tile size and quality into the
   * stream, using buffer as scratch space.
   */
  private external fun writeHeader(outputStream: OutputStream, buffer: ByteArray,
      width: Int,
      height: Int,
      rowsPerChunk: Int,
      linesPerChunk: Int,
      quality: Int
  )

  /**
   * Returns INIT_PHASE without writing anything while requestTile has no texture for this chunk.
   */
  override fun processStep(processStep: Int): Phase {
    val chunkRect = getChunkRect(processStep)
    val processTexture = requestTile(chunkRect, scale)
    // The rect is sorted before being copied into the preview rect, and it is recycled only after
    // the copy.
    chunkRect.sort()
    previewChunkRect.setTo(chunkRect, null, cropRect)

    chunkRect.recycle2()

    if (processTexture == null) {
      return Phase.INIT_PHASE
    }

    // Direct mode has one tile, so this single compress produces the whole image and ends the
    // loop.
    if (directMode) {
      prepareTexture.renderTexture(processTexture, imageWidth, imageHeight)
      prepareTexture.asBitmap().compress(Bitmap.CompressFormat.JPEG, jpegQuality, outputStream)
      return Phase.DONE
    }
    // Re-size colorshift
    prepareTexture.changeSize(tileWidth, tileHeight)
    try {
      prepareTexture.bind(true, 0)
      colorShiftGlProgram.use()
      colorShiftGlProgram.apply(processTexture)
      colorShiftGlProgram.close()
    } catch (e: Exception) {
      e.printStackTrace()
    } finally {
      prepareTexture.unbind()
    }

    // Push Chunk for viewport
    previewTexture.changeSize(editorShowState.canvasWidth, editorShowState.canvasHeight)
    try {
      previewTexture.bind(false, 0)
      previewChunkRect.enable(shapeDraw)
      shapeDraw.apply(processTexture)
      previewChunkRect.draw()
      previewChunkRect.disable()
    } catch (e: Exception) {
      e.printStackTrace()
    } finally {
      previewTexture.unbind()
    }

    // Progress counts finished chunks, so step 0 reports 1 of chunkCount.
    progressState.reportProgressValues(0, chunkCount, processStep + 1)

    setResultTexture(previewTexture)

    // Read the color shifted chunk back from the frame buffer into the output stream
    with(prepareTexture) {
      // The tile framebuffer is bound and glFinish is called so rendering is complete before the
      // native code reads the pixels. Afterwards the default framebuffer is restored and glCache
      // is told the viewport changed.
      GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebufferId)
      this.glCache.setViewPort(this.width, this.height)
      GLES20.glFinish()
      readChunkInSwappedOrder(outputStream, chunkBuffer)
      ErrorMessages.checkGlError()
      GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
      this.glCache.viewportDidChange()
    }

    return if (processStep >= chunkCount - 1) Phase.DONE else Phase.PROCESSING
  }

  private external fun readChunkInSwappedOrder(outputStream: OutputStream, buffer: ByteArray)

  companion object {
    // Lazy, so loading is tried once; any failure is caught and yields false.
    private val nativeLoader by lazy {
      runCatching { System.loadLibrary("native-jpeg") }.isSuccess
    }

    private fun loadNativeLibrary(): Boolean = nativeLoader
  }
}
