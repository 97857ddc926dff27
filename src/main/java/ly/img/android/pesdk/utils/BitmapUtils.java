package ly.img.android.pesdk.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.MemoryFile;
import android.util.SparseArray;
import android.util.TypedValue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import ly.img.android.AppContext;
import ly.img.android.DefaultAssets;
import memory.MemoryMonitor;

/**
 * Utilities for dealing with bitmaps.
 */
public class BitmapUtils {
  /**
   * A shared 1x1 immutable bitmap, copied before being handed out so callers never get the shared
   * instance.
   */
  public final static Bitmap emptyBitmap = Bitmap.createBitmap(1, 1,
      Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, false);
  @Deprecated
  public static final Bitmap emptyBitmapAlias = emptyBitmap;
  public static SparseArray<MemoryFile> memoryFiles = new SparseArray<>();

  /**
   * This helper looks if the given resource ID has a certain extension. This is used to detect
   * GIFs and XML files.
   */
  public static boolean hasExtension(final int name, final String... extensions) {
    try {
      final Resources resources = AppContext.getResources();
      TypedValue value = new TypedValue();
      resources.getValue(name, value, true);
      // Matching ignores case because the resource path is lowercased first.
      String valueUCase = value.string.toString().toLowerCase();

      for (String extension : extensions) {
        if (valueUCase.endsWith("." + extension)) {
          return true;
        }
      }
    } catch (Resources.NotFoundException ignored) {

    }

    return false;
  }

  /**
   * Decodes the given resource with a sample size that fits into the free memory. If a memory
   * file is registered for the id, the pixels are read from it instead.
   *
   * @param res The resources object containing the image data
   * @param id  The resource id of the file to load
   * @return The decoded bitmap, or null if the image could not be decoded.
   */
  public static Bitmap loadBitmap(final Resources res, final int id) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
    // The first pass reads only the dimensions, which the sample size and the memory-file path
    // both need.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeResource(res, id, options);

    adjustSampleSize(options);

    options.inJustDecodeBounds = false;
    // A registered memory file must hold raw ARGB_8888 pixels at the full decoded size, 4 bytes
    // per pixel; the sample size is not applied to it.
    MemoryFile memoryFile = memoryFiles.get(id);
    if (memoryFile != null) {
      ScopedTimer loadFromRes = new ScopedTimer();
      loadFromRes.start("Load from Memory");

      Bitmap resultBitmap;
      try {


        resultBitmap = Bitmap.createBitmap(options.outWidth,
            options.outHeight, Bitmap.Config.ARGB_8888);


        InputStream stream = memoryFile.getInputStream();

        byte[] arrayBuffer = new byte[1024 * 4];
        ByteBuffer buffer = ByteBuffer.allocate(options.outWidth * options.outHeight * 4);

        int readCount;
        while ((readCount = stream.read(arrayBuffer)) != -1) {
          // The buffer is sized to width * height * 4, so a memory file larger than that overflows
          // the put.
          buffer.put(arrayBuffer, 0, readCount);
        }
        // copyPixelsFromBuffer reads from the current position, so the buffer is rewound after
        // filling.
        buffer.rewind();
        resultBitmap.copyPixelsFromBuffer(buffer);


      } catch (IOException e) {
        // Fall back to decoding the resource.
        resultBitmap = null;
      } finally {
        loadFromRes.stop();
      }
      if (resultBitmap != null) {
        return resultBitmap;
      }
    }
    // Also reached when the memory-file read failed, so a resource is still decoded.
    return BitmapFactory.decodeResource(res, id, options);
  }

  /**
   * Returns the resources width and height
   *
   * @param res The resources object containing the image data
   * @param id  The resource id of the file to load
   * @return The width and the height of the image.
   */
  public static int[] getResourceSize(final Resources res, final int id) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeResource(res, id, options);
    return new int[] { options.outWidth, options.outHeight };
  }

  public static int[] getStreamSize(final InputStream stream) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeStream(stream, null, options);
    return new int[] { options.outWidth, options.outHeight };
  }

  /**
   * This method returns the captured resource name. F.e.: com.example.app/raw/cherries_transparent
   * will give you cherries_transparent
   *
   * @param id The resource id of the file to load
   * @return The short name of the resource
   */
  public static String getResourceName(final int id) {
    try {
      final Resources resources = AppContext.getResources();
      TypedValue value = new TypedValue();
      resources.getValue(id, value, true);

      String valueUCase = value.coerceToString().toString();
      int pos = valueUCase.lastIndexOf("/");
      // With no slash, lastIndexOf gives -1 and the whole string is returned.
      return valueUCase.substring(pos + 1);
    } catch (Resources.NotFoundException e) {
    }

    return null;
  }

  /**
   * Use options to find a good sample size for scaling images for previews. This makes sure not
   * to load too large images, which may cause out of memory errors.
   *
   * @param options Options filled by {@link BitmapFactory#decodeResource(Resources, int,
   *                android.graphics.BitmapFactory.Options)} with <code>inJustDecodeBounds</code>
   *                option.
   */
  private static void adjustSampleSize(BitmapFactory.Options
                                           options) {

    if (options.inSampleSize < 1) {
      options.inSampleSize = 1;
    }

    float space = getFreeMemory();
    int reqSpace = (options.outWidth * options.outHeight * 4) / (options.inSampleSize *
        options.inSampleSize);

    // Below 1.5x the needed memory, collection is requested before measuring again.
    if (space < reqSpace * 1.5f) {
      System.gc();
      System.gc();
    }

    // The sample size rises until free memory is at least twice the decoded size; a 4000x3000
    // image needs 48,000,000 bytes, or 12,000,000 at sample size 2.
    while ((space = getFreeMemory()) <
        (reqSpace = (options.outWidth * options.outHeight * 4) /
            (options.inSampleSize * options.inSampleSize)) * 2f) {
      options.inSampleSize++;
    }
  }

  /**
   * Loads the placeholder bitmap.
   *
   * @return a small empty bitmap if the loading of the placeholder fails.
   */
  public static Bitmap getPlaceholderBitmap() {
    Bitmap bmp = BitmapFactory.decodeResource(AppContext.getResources(),
        DefaultAssets.PLACEHOLDER);
    if (bmp == null) {
      return emptyBitmap.copy(Bitmap.Config.ARGB_8888, false);
    }
    return bmp;
  }

  /**
   * Returns {@code true} if the given resource ID is a GIF, {@code false} otherwise.
   */
  public static boolean isGif(final int resID) {
    return BitmapUtils.hasExtension(resID, "gif");
  }

  /**
   * Returns {@code true} if the given resource ID is an XML, {@code false} otherwise.
   */
  public static boolean isXml(final int resID) {
    return BitmapUtils.hasExtension(resID, "xml");
  }

  private static long getFreeMemory() {
    return MemoryMonitor.available();
  }

  public static int getImageSize(final InputStream stream) {
    return MediaUtils.readImageSize(stream);
  }

  /**
   * Draws the part of the source within the rect into a new bitmap of the rect's size, shifted by the offset.
   */
  public static Bitmap renderBitmap(final Bitmap source, final android.graphics.RectF rect, final float offsetX, final float offsetY) {
    final Bitmap result = Bitmap.createBitmap(Math.max(1, Math.round(rect.width())), Math.max(1, Math.round(rect.height())), Bitmap.Config.ARGB_8888);
    new android.graphics.Canvas(result).drawBitmap(source, offsetX - rect.left, offsetY - rect.top, null);
    return result;
  }
}
