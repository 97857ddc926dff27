package ly.img.android.pesdk.backend.decoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Arrays;

import app.geometry.MultiRect;
import ly.img.android.AppContext;
import ly.img.android.pesdk.backend.decoder.vector.CanvasDecoder;
import ly.img.android.pesdk.backend.decoder.vector.CanvasDecoderDrawable;
import ly.img.android.pesdk.backend.model.ImageSize;
import ly.img.android.pesdk.backend.model.constant.FormatSignature;
import ly.img.android.pesdk.backend.model.constant.ViewState;
import ly.img.android.pesdk.utils.BitmapUtils;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.UriUtils;

/**
 * Wrapper that contains the source of the image to load.
 * This can be a {@link Uri}, an Android resource, a {@link CanvasDecoderDrawable} class,
 * a video frame or a set of {@link StateSource}s.
 */
public class ImageSource implements Parcelable {
  /**
   * The shared fallback context for every source whose own weak context is unset or collected.
   */
  @SuppressLint("StaticFieldLeak")
  public static Context defaultThemeContext = AppContext.getAppContext();

  /**
   * Parcelable CREATOR
   */
  public static final Parcelable.Creator<ImageSource> CREATOR = new Parcelable.Creator<ImageSource>() {
    @Override
    public ImageSource createFromParcel(Parcel source) {
      return new ImageSource(source);
    }

    @Override
    public ImageSource[] newArray(int size) {
      return new ImageSource[size];
    }
  };

  // Size is null by default and will be created and cached on first use.
  private ImageSize imageSize = null;
  // The format is null by default and will be read on first use.
  private ImageFileFormat imageFormat;
  // The rotation is -1 by default. It needs to be loaded by a decoder.
  private int rotation = -1;
  // The decoder that is used to load the Image into a Bitmap
  private Decoder decoder;
  // The drawable created on first use by getDrawable().
  private Drawable drawable;

  private final StateSource[] stateSourceList;
  private final ViewState[] stateList;

  private int resourceId = 0;
  private Uri uri = null;
  private Class<? extends CanvasDecoderDrawable> canvasClass = null;

  private Boolean isVector = null;
  private Boolean isStaticBitmap = null;

  private Integer variant = null;
  private int variantCount = 1;
  private VideoSource videoSource = null;

  /**
   * The source Type of an {@link ImageSource}
   */
  public enum SOURCE_TYPE {
    /**
     * A state list of {@link ViewState} to {@link StateSource}
     */
    STATE_SET,
    /**
     * A Android Resource
     */
    RESOURCE,
    /**
     * A {@link CanvasDecoderDrawable} class
     */
    CANVAS,
    /**
     * A frame of a {@code VideoSource}
     */
    VIDEO,
    /**
     * A URI
     */
    URI,
    /**
     * No source
     */
    NONE
  }

  public final SOURCE_TYPE sourceType;
  private boolean fixExifRotation = false;

  /**
   * Initialised from the static default at construction; a later setContextThemeWrapper does not
   * change this reference.
   */
  private WeakReference<Context> context = new WeakReference<>(defaultThemeContext);


  /**
   * Please build a image source with {@link #create(StateSource...)}
   *
   * @param stateSources The StateSource array
   * @see #create(StateSource...)
   * @see StateSource
   */
  protected ImageSource(StateSource... stateSources) {
    this.sourceType = SOURCE_TYPE.STATE_SET;
    this.stateSourceList = stateSources;
    this.stateList = new ViewState[stateSources.length];
    for (int i = 0; i < stateSources.length; i++) {
      stateList[i] = stateSources[i].drawableState;
    }
  }

  /**
   * Please build a image source with {@link #create(int)}
   *
   * @param resId A Android resource id as integer
   * @see #create(int)
   */
  protected ImageSource(int resId) {
    this.sourceType = resId == 0 ? SOURCE_TYPE.NONE : SOURCE_TYPE.RESOURCE;
    this.stateSourceList = null;
    this.stateList = null;
    this.resourceId = resId;
    runInfoPreCache();
  }

  /**
   * Please build a image source with {@link #create(Uri)}
   *
   * @param uri the uri of the image
   * @see #create(Uri)
   */
  @SuppressWarnings("WeakerAccess")
  protected ImageSource(Uri uri) {
    this.sourceType = SOURCE_TYPE.URI;
    this.stateSourceList = null;
    this.stateList = null;
    this.uri = uri;
    runInfoPreCache();
  }

  /**
   * Please build a video image source with {@link #create(VideoSource)}
   *
   * @param videoSource the video source
   * @param mVariant    the variant index of the frame
   * @see #create(VideoSource, int)
   */
  protected ImageSource(VideoSource videoSource, int mVariant) {
    this.sourceType = SOURCE_TYPE.VIDEO;
    this.variant = mVariant;
    // Video frames have no fixed variant count, so Integer.MAX_VALUE stands for an open-ended
    // range.
    this.variantCount = Integer.MAX_VALUE;
    this.videoSource = videoSource;
    this.stateSourceList = null;
    this.stateList = null;
  }

  /**
   * Please build a image source with {@link #create(Class)}
   *
   * @param drawableClass drawableClass that will be constructed
   * @param variant       the variant index or null
   * @see #create(Class)
   */
  protected ImageSource(Class<? extends CanvasDecoderDrawable> drawableClass, Integer variant) {
    this.variant = variant;
    try {
      // VARIANT_COUNT is read as a static int from the drawable class itself; when the field is
      // missing, the count stays at the default of 1.
      variantCount = drawableClass.getDeclaredField("VARIANT_COUNT").getInt(null);
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (NoSuchFieldException ignored) {
    }

    // The provider name is looked up along the superclass chain, so an inherited PROVIDER_NAME
    // also counts.
    this.providerName = searchProviderField(drawableClass);

    this.sourceType = SOURCE_TYPE.CANVAS;
    this.stateSourceList = null;
    this.stateList = null;
    this.canvasClass = drawableClass;
    runInfoPreCache();
  }

  /**
   * Creates a new single-state image source based on an android resource id.
   * A resource id of 0 creates an empty source.
   *
   * @param resId A Android resource id as integer. {@link #getResourceId()}
   * @return a image source for the resource
   * @see #createFromBase64String(String)
   * @see #getResourceId()
   */
  public static ImageSource create(int resId) {
    return new ImageSource(resId);
  }

  /**
   * Creates a new single-state image source based on an android resource id.
   * <br>
   * Same as {@link #create(int)} but sets whether the source is handled as a static bitmap.
   *
   * @param resId    A Android resource id as integer. {@link #getResourceId()}
   * @param isStatic if true, the source is marked as static, otherwise as non-static
   * @return a image source for the resource
   * @see #create(int)
   */
  @SuppressWarnings("SameParameterValue")
  public static ImageSource create(int resId, boolean isStatic) {
    final ImageSource it = new ImageSource(resId);
    it.isStaticBitmap = isStatic;
    return it;
  }


  /**
   * Creates a new image source based on an uri.
   *
   * @param uri the uri of the image
   * @return a image source for the uri
   * @see #createFromBase64String(String)
   */
  public static ImageSource create(Uri uri) {
    return new ImageSource(uri);
  }

  public static ImageSource create(File file) {
    return create(Uri.fromFile(file));
  }

  /**
   * Creates a new image source from a Base64 string.
   *
   * @param base64String A Base64 String that represents a image
   * @return a image source for the Base64 data
   * @see #create(Uri)
   */
  public static ImageSource createFromBase64String(String base64String) {
    return new ImageSource(UriUtils.base64ToUri(base64String));
  }

  /**
   * Creates a new StateImageSource from multiple StateSources.
   *
   * @param stateSources the state sources, each one combines a {@link ViewState} with an image
   * @return a Stateful image source
   * @see StateSource
   */
  public static ImageSource create(StateSource... stateSources) {
    return new ImageSource(stateSources);
  }

  /**
   * Creates a image source for the first frame variant of a video.
   *
   * @param videoSource the video source
   * @return a video image source
   */
  public static ImageSource create(VideoSource videoSource) {
    return new ImageSource(videoSource, 0);
  }

  /**
   * Creates a image source for a frame variant of a video.
   *
   * @param videoSource the video source
   * @param variant     the variant index
   * @return a video image source
   */
  public static ImageSource create(VideoSource videoSource, int variant) {
    return new ImageSource(videoSource, variant);
  }

  public static Resources getResources() {
    return defaultThemeContext.getResources();
  }

  /**
   * Creates a image source drawn by a {@link CanvasDecoderDrawable} class.
   *
   * @param drawableClass The {@code CanvasDrawableClass}
   * @return a canvas image source
   * @see #create(Class, int)
   */
  public static ImageSource create(Class<? extends CanvasDecoderDrawable> drawableClass) {
    return new ImageSource(drawableClass, null);
  }

  /**
   * Creates a image source drawn by a {@link CanvasDecoderDrawable} class with a variant.
   *
   * @param drawableClass The {@code CanvasDrawableClass}
   * @param variant       the variant index
   * @return a canvas image source
   * @see #create(Class)
   */
  public static ImageSource create(Class<? extends CanvasDecoderDrawable> drawableClass, final int variant) {
    return new ImageSource(drawableClass, Integer.valueOf(variant));
  }

  /**
   * Returns a new image source of the same origin with the given variant.
   * The variant is only used for canvas and video sources.
   *
   * @param variant the variant index
   * @return a new image source
   */
  public ImageSource getVariant(int variant) {
    // Only CANVAS and VIDEO carry the variant into the new source; every other type ignores it and
    // returns a fresh source of the same origin.
    switch (sourceType) {
      case STATE_SET:
        return create(stateSourceList);
      case RESOURCE:
        return create(resourceId);
      case CANVAS:
        return create(canvasClass, variant);
      case URI:
        return create(uri);
      case VIDEO:
        return create(videoSource, variant);
      case NONE:
        return create(0);
      default:
        throw new RuntimeException("unhandled source");
    }
  }

  /**
   * Sets context of the ImageSource
   *
   * @param context for getting resources
   */
  public void setContext(Context context) {
    this.context = new WeakReference<>(context);
  }

  /**
   * Returns the context of the ImageSource, or the default theme context if none is set.
   *
   * @return the context
   */
  public Context getContext() {
    // The context is held weakly, so once it is collected the shared defaultThemeContext is used
    // instead.
    Context context = this.context.get();
    return context == null ? defaultThemeContext : context;
  }

  /**
   * Returns for static android resources the resource id.
   * You may need to pass the resource id to a surface view etc.
   *
   * @return the resource id if it is a static android resource
   * @throws NonStaticResourceException exception when there is no possible resourceId
   * @see #hasResourceId()
   */
  public int getResourceId() {
    if (!hasResourceId()) {
      throw new NonStaticResourceException();
    }
    return resourceId;
  }

  /**
   * Returns the current variant index.
   *
   * @return the current variant index
   * @see #getVariantCount()
   */
  public int getVariantIndex() {
    // Unboxes variant; for sources created without a variant (resource, uri, state set, canvas
    // without one) this throws a NullPointerException.
    return variant;
  }

  /**
   * Returns the variant count of the current source.
   *
   * @return the variant count of the current source, default 1.
   * @see #getVariantIndex()
   */
  public int getVariantCount() {
    return variantCount;
  }

  /**
   * Returns the input stream of the imageFile.</br>
   * This does not handle states, video streams or canvas. This is for raw streams only.
   *
   * @return a stream or null if the source has no uri
   * @throws FileNotFoundException if the no file found for the uri
   * @see #getUri()
   */
  public InputStream getRawStream() throws FileNotFoundException {
    final Uri tmpUri = getUri();
    return tmpUri != null ? new BufferedInputStream(Decoder.getInputStream(UriUtils.normalizeUri(tmpUri))) : null;
  }


  /**
   * Returns an android resource URI for static resources.
   *
   * @return URI or null if it's a non static image;
   * @see #getResourceId()
   */
  public Uri getUri() {
    switch (sourceType) {
      case RESOURCE:
        return Decoder.resourceToUri(getResources(), resourceId);
      case URI:
        return uri;
      // Stateset and canvas doesn't have a real uri.
      // Video has the same uri for many frames
      default:
      case STATE_SET:
      case CANVAS:
      case VIDEO:
      case NONE:
        return null;
    }
  }

  /**
   * Returns true if image can/has the given provider.
   *
   * @param providerName the providerName
   * @return true if image has the provider
   */
  @SuppressWarnings("SameParameterValue")
  public boolean hasProvider(String providerName) {
    return providerName.equals(this.providerName);
  }

  /**
   * Checks if the image depends on the current view state.
   *
   * @return if the image depends on the current view state
   */
  public boolean isStateful() {
    // Static images are never stateful; a STATE_SET source always is, other sources ask their
    // decoder.
    return !isStaticImage() && (sourceType == SOURCE_TYPE.STATE_SET || getDecoder().isStateful());
  }

  /**
   * Checks if the current image should used on the screen.
   * <br>
   * Not black listed and if the size is not empty.
   *
   * @return if the image is currently supported and has no errors
   * @see #getSize()
   */
  public boolean isSupportedImage() {
    return (uri == null || !"VESDK".equals(uri.getScheme()))
        && !getSize().isEmpty();
  }

  /**
   * Checks if the current image will run as static image.
   * <br>
   * Because of the variant and the {@link #isStateful()}
   * there can be a different asset for a different state.
   *
   * @return if the image is a static image for all cases
   * @see #isStateful()
   * @see #isVector()
   */
  public boolean isStaticImage() {
    // The result is computed once and cached; only a RESOURCE that is neither an XML drawable nor,
    // when a GIF decoder is present, a GIF counts as static.
    if (isStaticBitmap == null) {
      isStaticBitmap = sourceType == SOURCE_TYPE.RESOURCE && !BitmapUtils.isXml(resourceId) && !(
          // If GIF support is enabled check of image is a gif.
          ImageFileFormat.hasGifDecoder && BitmapUtils.isGif(resourceId));
    }
    return isStaticBitmap;
  }

  /**
   * Returns the image width and height, loaded once from the decoder.
   *
   * @return the image size
   */
  public ImageSize getSize() {
    if (imageSize == null) {
      // The decoder size must not be read on the UI thread, so there it runs on a new thread while
      // this thread blocks in awaitResult; the UI thread still waits for the full load.
      if (!ThreadUtils.isMainThread()) {
        // Since it's not an UI thread we can call the getDecoder method
        imageSize = getDecoder().getSize();
      } else {
        // Since it's an UI thread we need to call it as ResultHolder-Runnable
        final ThreadUtils.ResultHolder imageSizeHolder = new ThreadUtils.ResultHolder();
        // prepare must run before the worker thread starts, so a result set by a fast thread is
        // not missed.
        imageSizeHolder.prepare();
        new Thread(() -> imageSizeHolder.setResult(getDecoder().getSize())).start();
        imageSize = (ImageSize) imageSizeHolder.awaitResult();
      }
    }

    return imageSize;
  }

  /**
   * Returns the rotation of the image, loaded once from the decoder.
   *
   * @return the rotation given by the decoder
   */
  public int getRotation() {
    // -1 marks a rotation that has not been loaded yet; a decoder that returns -1 is asked again
    // on every call.
    if (rotation == -1) {
      rotation = getDecoder().getRotation();
    }
    return rotation;
  }

  /**
   * Get a Decoder for the Uri or Resource, and save the reference. So we can reuse for loads.
   *
   * @return the Decoder which decodes the source
   */
  protected Decoder getDecoder() {
    if (decoder == null) {
      switch (sourceType) {
        case NONE:
          decoder = new NullDecoder(getContext().getResources(), 0);
          break;
        case RESOURCE:
          decoder = getImageFormat().getDecoder(getContext().getResources(), resourceId);
          break;
        case URI:
          // The normalized uri is written back to the field, so later calls and equals use the
          // normalized form.
          uri = UriUtils.normalizeUri(uri);

          decoder = getImageFormat().getDecoder(getContext().getResources(), uri);
          break;
        case VIDEO:
          decoder = getImageFormat().getDecoder(getContext(), videoSource, variant);
          break;
        case CANVAS:
          decoder = getImageFormat().getDecoder(getContext(), canvasClass, variant);
          break;
        case STATE_SET:
          // A state set decodes its first state source as the default decoder; an empty list
          // throws here.
          decoder = getImageFormat().getDecoder(getContext().getResources(), UriUtils.normalizeUri(stateSourceList[0].uri));
          break;
      }
    }

    return decoder;
  }

  /**
   * Creates a StateListDrawable with a bitmap in the given size for each state of this source.
   *
   * @param size the size of the bitmaps
   * @return the state list drawable
   */
  public StateListDrawable createStateListDrawable(ImageSize size) {
    final StateListDrawable stateListDrawable = new StateListDrawable();
    for (ViewState viewState : getStateList()) {
      stateListDrawable.addState(viewState.getStates(), new BitmapDrawable(AppContext.getAppResources(), getBitmap(size.width, size.height, true, viewState)));
    }
    return stateListDrawable;
  }

  /**
   * Returns the Drawables that are created by the decoder of system sources
   *
   * @return drawable for this source, null for canvas and video sources
   */
  public Drawable getDrawable() {
    // The drawable is built once and cached. CANVAS and VIDEO leave it null, so those sources
    // return null on every call.
    if (drawable == null) {
      switch (sourceType) {
        case RESOURCE:
        case URI:
          drawable = getDecoder().getDrawable();
          break;
        case STATE_SET:
          final StateListDrawable stateListDrawable = new StateListDrawable();
          for (StateSource ss : stateSourceList) {
            stateListDrawable.addState(ss.drawableState.getStates(), getStateDecoder(ss).getDrawable());
          }
          drawable = stateListDrawable;
          break;
        case NONE:
          drawable = new Drawable() {
            @Override
            public void draw(Canvas canvas) {

            }

            @Override
            public void setAlpha(int alpha) {

            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {

            }

            @Override
            public int getOpacity() {
              return PixelFormat.TRANSPARENT;
            }
          };
      }
    }
    return drawable;
  }

  /**
   * Because of the variant and the {@link #isStateful()}
   * there can be a different asset for a different state.
   *
   * @param viewState A drawable state identifier
   * @return The decoder that is needed for the given state
   */
  protected Decoder getStateDecoder(ViewState viewState) {
    if (sourceType != SOURCE_TYPE.STATE_SET) {
      return getDecoder();
    }

    // Both branches decode the first state source, so the selected view state does not change
    // which image is used.
    if (ViewState.Companion.select(viewState, stateList) == null || stateSourceList.length <= 0) {
      return getImageFormat().getDecoder(getResources(), UriUtils.normalizeUri(stateSourceList[0].uri));
    }

    final StateSource stateSource = stateSourceList[0];
    return getImageFormat()
        .getDecoder(getResources(), UriUtils.normalizeUri(stateSource.uri));
  }

  /**
   * Because of the {@link #isStateful()}
   * there can be a different asset for a different state.
   *
   * @param stateSource A StateSource
   * @return The decoder that is needed for the given state
   */
  protected Decoder getStateDecoder(StateSource stateSource) {
    // Outside a state set, every state shares the single cached decoder; inside one, each call
    // creates a new decoder.
    if (sourceType != SOURCE_TYPE.STATE_SET) {
      return getDecoder();
    }

    // This will create a decoder for each state-source object.
    return getImageFormat()
        .getDecoder(getResources(), UriUtils.normalizeUri(stateSource.uri));
  }

  /**
   * Get or Create a Bitmap with the given size.
   * Keep ratio will keep the Bitmap proportion by scaling width and height to a safe fit.
   *
   * @param width     the desired width
   * @param height    the desired height
   * @param keepRatio keep the ratio of the original image
   * @return the loaded Bitmap corresponding to the given size
   * @see #getBitmap(int, int, boolean, int[])
   * @see #getBitmap(int, int, boolean, ViewState)
   */
  public Bitmap getBitmap(int width, int height, boolean keepRatio) {
    return getBitmap(width, height, keepRatio, (ViewState) null);
  }

  /**
   * Same as {@link #getBitmap(int, int, boolean)}
   * but you can specify the states to use for the source.
   *
   * @param width     the desired width
   * @param height    the desired height
   * @param keepRatio keep the ratio of the original image
   * @param states    the desired states
   * @return the loaded Bitmap corresponding to the given size
   * @see #getBitmap(int, int, boolean)
   * @see #getBitmap(int, int, boolean, ViewState)
   * @see ViewState
   */
  public Bitmap getBitmap(int width, int height, boolean keepRatio, final int[] states) {
    return getBitmap(width, height, keepRatio, new ViewState(states));
  }

  /**
   * Same as {@link #getBitmap(int, int, boolean)}
   * but you can specify a state as {@link ViewState} to use for the source.
   *
   * @param width     the desired width
   * @param height    the desired height
   * @param keepRatio keep the ratio of the original image
   * @param viewState the desired {@link ViewState}
   * @return the loaded Bitmap corresponding to the given size
   */
  public Bitmap getBitmap(int width, int height, boolean keepRatio, ViewState viewState) {
    return getStateDecoder(viewState).getBitmap(width, height, keepRatio, viewState);
  }

  /**
   * Loads and crops a bitmap.
   *
   * @param srcRect The Source Rectangle inside the Source Image.
   * @param dstRect The DestinationRectangle with the given size.
   * @return the Cropped Bitmap
   * @see #getBitmap(Rect, Rect)
   * @see #getBitmap(MultiRect, int)
   */
  public Bitmap getBitmap(RectF srcRect, RectF dstRect) {
    return getDecoder().getBitmap(srcRect, dstRect);
  }

  /**
   * Loads and crops a bitmap.
   *
   * @param srcRect The Source Rectangle inside the Source Image.
   * @param dstRect The DestinationRectangle with the given size.
   * @return the Cropped Bitmap
   * @see #getBitmap(RectF, RectF)
   * @see #getBitmap(MultiRect, int)
   */
  public Bitmap getBitmap(Rect srcRect, Rect dstRect) {
    return getBitmap(new RectF(srcRect), new RectF(dstRect));
  }

  /**
   * Loads and crops a bitmap.
   *
   * @param srcRect The Source Rectangle inside the Source Image.
   * @param dstRect The DestinationRectangle with the given size.
   * @return the Cropped Bitmap
   * @see #getBitmap(Rect, Rect)
   * @see #getBitmap(MultiRect, int)
   */
  public Bitmap getBitmap(RectF srcRect, Rect dstRect) {
    return getBitmap(srcRect, new RectF(dstRect));
  }

  /**
   * Loads and crops a bitmap.
   *
   * @param srcRect The Source Rectangle inside the Source Image.
   * @param dstRect The DestinationRectangle with the given size.
   * @return the Cropped Bitmap
   * @see #getBitmap(Rect, Rect)
   * @see #getBitmap(MultiRect, int)
   */
  public Bitmap getBitmap(Rect srcRect, RectF dstRect) {
    return getBitmap(new RectF(srcRect), dstRect);
  }

  /**
   * Read the beginning of a given InputStream to find out what image format this is.<br/>
   * Reset the stream to the beginning of given InputStream
   *
   * @param is the InputStream to get an image of every format
   * @return ImageFileFormat
   * @throws IOException file did not exist
   */
  public static ImageFileFormat readFormat(InputStream is) throws IOException {
    if (!(is instanceof BufferedInputStream)) {
      is = new BufferedInputStream(is);
    }

    // Integer.MAX_VALUE as mark limit keeps the mark valid however much is read. The reset before
    // the read positions at the mark, so at most 12 header bytes are taken and the second reset
    // rewinds them.
    is.mark(Integer.MAX_VALUE);
    byte[] bytes = new byte[12];
    is.reset();
    is.read(bytes, 0, 12);
    is.reset();
    // The stream is closed here, so a caller cannot keep reading from the stream it passed in.
    is.close();
    FormatSignature signature = FormatSignature.readSignature(bytes);
    // An unrecognised signature falls back to JPEG, while a recognised but unlisted signature maps
    // to UNSUPPORTED.
    if (signature == null) {
      return ImageFileFormat.JPEG;
    } else {
      switch (signature) {
        case PNG:
          return ImageFileFormat.PNG;
        case JPEG_RAW:
        case JPEG_EXIF:
        case JPEG_JFIF:
        case JPEG_UNKNOWN:
          return ImageFileFormat.JPEG;
        case HEIC:
          return ImageFileFormat.HEIC;
        case WEBP:
          return ImageFileFormat.WEBP;
        case GIF87a:
        case GIF89a:
          return ImageFileFormat.GIF;
        case XML:
          return ImageFileFormat.XML_DRAWABLE;
        case BMP:
          return ImageFileFormat.BMP;
        default:
          return ImageFileFormat.UNSUPPORTED;
      }
    }
  }

  /**
   * Finds out the image format of a resource by its file extension.
   * For unknown extensions the beginning of the resource stream is read.
   *
   * @param resourceId the resource id to get an image of every format
   * @return ImageFileFormat
   * @throws IOException file did not exist
   */
  public static ImageFileFormat readFormat(int resourceId) throws IOException {
    try {
      TypedValue typedValue = new TypedValue();
      final Resources resources = AppContext.getAppResources();

      resources.getValue(resourceId, typedValue, true);

      // typedValue.string holds the resource file path; the text after the last dot decides the
      // format. A path without a dot gives the whole lowercased path, which matches no case and
      // goes to the stream check.
      String string = typedValue.string.toString().toLowerCase();
      String extension = string.substring(string.lastIndexOf(".") + 1).toLowerCase();

      switch (extension) {
        case "png":
          return ImageFileFormat.PNG;
        case "jpg":
        case "jpeg":
          return ImageFileFormat.JPEG;
        case "webp":
          return ImageFileFormat.WEBP;
        case "xml":
          return ImageFileFormat.XML_DRAWABLE;
        case "bmp":
          return ImageFileFormat.BMP;
        case "gif":
          return ImageFileFormat.GIF;
        default:
          // Unknown extensions are detected by reading the header bytes of the resource stream.
          return readFormat(Decoder.getInputStream(Decoder.resourceToUri(getResources(), resourceId)));
      }

    } catch (Resources.NotFoundException e) {
      // A missing resource id maps to UNSUPPORTED instead of throwing.
      return ImageFileFormat.UNSUPPORTED;
    }
  }


  /**
   * Fix the CW90, CW180, CW270 Exif-Rotation information into the pixel of the image.
   */
  public void fixExifRotation() {
    fixExifRotation = true;
    getDecoder().fixExifRotation();
  }

  /**
   * Returns the image source as base64 string.
   *
   * @return The source as base64 string
   */
  public String getAsBase64() {
    final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

    try {
      // For STATE_SET sources the format is the one of the first state source.
      switch (getImageFormat()) {
        // These formats are encoded from the raw stream.
        case UNSUPPORTED:
        case JPEG:
        case GIF:
        case PNG:
          final InputStream inputStream = Decoder.getInputStream(getDecoder().getUri());
          int byteRead;
          final int bufferSize = 1024 * 16;
          byte[] buffer = new byte[bufferSize];
          while ((byteRead = inputStream.read(buffer, 0, bufferSize)) != -1) {
            byteArrayOutputStream.write(buffer, 0, byteRead);
          }

          final String encoded = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP);
          byteArrayOutputStream.close();
          return encoded;
        // All other formats are encoded as PNG.
        case VIDEO:
        case HEIC:
        case CANVAS:
        case WEBP:
        default:
          // The full-size bitmap is encoded as PNG, where the quality of 0 is ignored; when no
          // bitmap is available, an empty string is returned.
          Bitmap bitmap = getBitmap();
          if (bitmap != null) {
            //noinspection ConstantConditions
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream);
          }
      }
      final String encode = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP);
      byteArrayOutputStream.close();
      return encode;
    } catch (IOException e) {
      e.printStackTrace();
      // On a read error an empty string is returned instead of an exception.
      return "";
    }
  }


  /**
   * Loads and crops a Bitmap by the given rectangle.
   *
   * @param rect     the rectangle to load
   * @param rotation the rotation passed to the decoder
   * @return the bitmap for the rect
   * @see #getBitmap(Rect, Rect)
   * @see #getBitmap(RectF, RectF)
   * @see #getDecoder()
   * @see Decoder#getBitmap(MultiRect, int)
   */
  public Bitmap getBitmap(MultiRect rect, int rotation) {
    return getDecoder().getBitmap(rect, rotation);
  }

  /**
   * Loads a Bitmap by the defined absolute phone Orientation
   *
   * @return returns a not cached Bitmap by the absolute phone Orientation with the same size as the source
   * @see #getBitmap(Rect, Rect)
   * @see #getBitmap(RectF, RectF)
   * @see #getBitmap(ViewState)
   */
  public Bitmap getBitmap() {
    final Decoder decoder = getDecoder();
    ImageSize size = decoder.getSize();
    // The decoder's own size is used, so the bitmap keeps the native image dimensions.
    return decoder.getBitmap(size.width, size.height, true, null);
  }

  /**
   * Loads a Bitmap for the given state in the size of the source.
   *
   * @param viewState the desired {@link ViewState}
   * @return returns a not cached Bitmap with the same size as the source
   * @see #getBitmap()
   * @see #getBitmap(Rect, Rect)
   * @see #getBitmap(RectF, RectF)
   */
  public Bitmap getBitmap(ViewState viewState) {
    final Decoder decoder = getDecoder();
    ImageSize size = decoder.getSize();
    return decoder.getBitmap(size.width, size.height, true, viewState);
  }

  /**
   * Does nothing.
   */
  private void runInfoPreCache() {
  }

  /**
   * Returns the image format of the source, read once on first use.
   *
   * @return ImageFileFormat of the sources image
   */
  public ImageFileFormat getImageFormat() {
    // Read once and cached. STATE_SET reads the format of its first state source.
    if (imageFormat == null) {
      try {
        switch (sourceType) {
          // Unknown types fall through to the URI branch.
          default:
          case URI:
            uri = UriUtils.normalizeUri(uri);
            imageFormat = readFormat(Decoder.getInputStream(uri));
            break;
          case STATE_SET:
            imageFormat = readFormat(Decoder.getInputStream(UriUtils.normalizeUri(stateSourceList[0].uri)));
            break;
          case RESOURCE:
            imageFormat = readFormat(resourceId);
            break;
          case VIDEO:
            imageFormat = ImageFileFormat.VIDEO;
            break;
          case CANVAS:
            imageFormat = ImageFileFormat.CANVAS;
            break;
          case NONE:
            imageFormat = ImageFileFormat.UNSUPPORTED;
        }
      } catch (IOException e) {
        e.printStackTrace();
        imageFormat = ImageFileFormat.UNSUPPORTED;
      }
    }
    return imageFormat;
  }

  /**
   * Returns the state list of this source, or the state list of the decoder if the source has none.
   *
   * @return the state list
   */
  public ViewState[] getStateList() {
    // Sources without their own state list take the list from the decoder.
    return stateList == null ? getDecoder().getStateList() : stateList;
  }

  /**
   * Returns if the image is a Vector Image.
   *
   * @return given image is a vector or not
   */
  public boolean isVector() {
    if (isVector == null) {
      isVector = getDecoder().isVector();
    }
    return isVector;
  }

  /**
   * The ResourceId can be undefined when
   * the source was NOT load from resource.
   *
   * @return true if getResourceId() will return the resource ID
   */
  public boolean hasResourceId() {
    return sourceType == SOURCE_TYPE.RESOURCE;
  }

  /**
   * Invalidates a canvas decoder and resets the cached size.
   */
  public void invalidate() {
    // Only canvas decoders can redraw, so only they clear the cached size; it is read again on the
    // next getSize.
    if (decoder instanceof CanvasDecoder) {
      ((CanvasDecoder) decoder).invalidate();
      imageSize = null;
    }
  }

  /**
   * Recycles the decoder, if there is one.
   */
  public void recycle() {
    if (decoder != null) {
      decoder.recycle();
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Only VIDEO, RESOURCE and URI sources can compare equal; state set, canvas and none sources
    // equal only themselves.
    if (o != null && getClass() == o.getClass()) {
      ImageSource other = (ImageSource) o;
      if (sourceType != other.sourceType) {
        return false;
      }
      if (sourceType == SOURCE_TYPE.VIDEO) {
        // Video sources compare by reference, so two equal-content video sources with the same
        // variant are still different.
        return videoSource == other.videoSource
            && (variant != null ? variant.equals(other.variant) : other.variant == null);
      }
      if (sourceType == SOURCE_TYPE.RESOURCE) {
        return resourceId == other.resourceId;
      }
      if (sourceType == SOURCE_TYPE.URI) {
        return uri != null ? uri.equals(other.uri) : other.uri == null;
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses only resourceId, videoSource and uri, so sources that equals tells apart can still
    // share a hash. Example: resourceId 2 with no video or uri gives (2*31+0)*31+0 = 1922.
    int result = resourceId * 31 + (videoSource != null ? videoSource.hashCode() : 0);
    return result * 31 + (uri != null ? uri.hashCode() : 0);
  }

  private String providerName;

  /**
   * Walks from the given class up to the root and returns the first static PROVIDER_NAME found, or
   * null. A non-String value in that field throws a ClassCastException.
   */
  public String searchProviderField(Class<?> drawableClass) {
    try {
      Field declaredField = drawableClass.getDeclaredField("PROVIDER_NAME");
      Object get = declaredField.get(null);
      return (String) get;
    } catch (IllegalAccessException | NoSuchFieldException e) {
      Class<?> superClass = drawableClass.getSuperclass();
      if (superClass != null) {
        return searchProviderField(superClass);
      }
    }

    return null;
  }

  /**
   * Any failure while reading the resource path is swallowed, so this only ever logs.
   */
  public void logErrorIfScaledResource() {
    if (sourceType == SOURCE_TYPE.RESOURCE) {
      try {
        TypedValue typedValue = new TypedValue();
        getResources().getValue(resourceId, typedValue, true);
        String string = typedValue.string.toString();
        boolean isInDrawable = string.contains("/drawable");
        boolean isInNodpi = string.contains("/drawable-nodpi");
        boolean isInRaw = string.contains("/raw");
        boolean isXml = string.endsWith(".xml");
        // Warn about bitmap resources that Android may scale
        if (!isInNodpi && !isInRaw && isInDrawable && !isXml) {
          Log.e("ImageSource", "Critical Warning: Please put your image resource \""
              + string + "\" into the \"res/drawable-nodpi/\" folder! "
              + "https://developer.android.com/guide/practices/screens_support.html#DensityConsiderations");
        }
      } catch (Exception ignore) {
      }
    }
  }

  /**
   * Sets context of all {@link ImageSource}
   *
   * @param themeWrapper the context to load all {@link ImageSource} in
   */

  public static void setContextThemeWrapper(final ContextThemeWrapper themeWrapper) {
    // This changes only the static default; sources that already hold their own context keep it.
    defaultThemeContext = themeWrapper;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Write the ImageSource to a parcel.
   *
   * @param dest  parcels target
   * @param flags parcels flags
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order here must match the read order of the Parcel constructor field for field.
    // Tri-state Booleans are stored as 2 for null, 1 for true and 0 for false.
    dest.writeInt(sourceType == null ? -1 : this.sourceType.ordinal());
    dest.writeParcelable(UriUtils.toParcelUri(uri), flags);
    dest.writeInt(this.resourceId);
    dest.writeParcelable(this.imageSize, flags);
    dest.writeSerializable(this.imageFormat);
    dest.writeInt(this.rotation);
    dest.writeInt(fixExifRotation ? 1 : 0);

    dest.writeInt(isVector == null ? 2 : isVector ? 1 : 0);
    dest.writeInt(isStaticBitmap == null ? 2 : isStaticBitmap ? 1 : 0);

    dest.writeSerializable(this.canvasClass);
    dest.writeString(providerName);
    dest.writeParcelableArray(this.stateSourceList, flags);
    dest.writeParcelable(videoSource, flags);
    dest.writeValue(variant);
    dest.writeInt(variantCount);
  }

  /**
   * Used to load the ImageSource with parcelables
   *
   * @param source Builds a new ImageSource instance
   */
  @SuppressWarnings("unchecked")
  protected ImageSource(Parcel source) {
    // Fields are read back in exactly the order writeToParcel writes them; a reordering on either
    // side shifts every later field. An ordinal of -1 restores a null sourceType.
    int ordinal = source.readInt();
    this.sourceType = ordinal == -1 ? null : SOURCE_TYPE.values()[ordinal];
    this.uri = UriUtils.fromParcelUri((Uri) source.readParcelable(Uri.class.getClassLoader()));
    this.resourceId = source.readInt();
    this.imageSize = source.readParcelable(ImageSize.class.getClassLoader());
    this.imageFormat = (ImageFileFormat) source.readSerializable();
    this.rotation = source.readInt();
    this.fixExifRotation = source.readInt() != 0;

    ordinal = source.readInt();
    this.isVector = ordinal == 2 ? null : ordinal == 1;
    ordinal = source.readInt();
    this.isStaticBitmap = ordinal == 2 ? null : ordinal == 1;

    this.canvasClass = (Class<? extends CanvasDecoderDrawable>) source.readSerializable();
    this.providerName = source.readString();

    // The state list is rebuilt from the restored state sources, so that stateList[i] stays the
    // drawableState of stateSourceList[i] just as in the STATE_SET constructor.
    final Parcelable[] parcelables = source.readParcelableArray(StateSource.class.getClassLoader());
    this.stateSourceList = parcelables == null ? null : Arrays.copyOf(parcelables, parcelables.length, StateSource[].class);
    if (stateSourceList != null) {
      this.stateList = new ViewState[stateSourceList.length];
      for (int i = 0; i < stateSourceList.length; i++) {
        this.stateList[i] = stateSourceList[i].drawableState;
      }
    } else {
      this.stateList = null;
    }
    this.videoSource = source.readParcelable(VideoSource.class.getClassLoader());
    this.variant = (Integer) source.readValue(Integer.class.getClassLoader());
    this.variantCount = source.readInt();


    // The decoder is built last because it depends on sourceType, uri, resourceId, canvasClass and
    // videoSource, which are all restored above; calling it earlier would build it from unset
    // fields.
    if (fixExifRotation) {
      getDecoder().fixExifRotation();
    }
  }

  /**
   * Helper Exception Class
   * Thrown when it was not save to load a Resource id.
   */
  public static final class NonStaticResourceException extends RuntimeException {
    public NonStaticResourceException() {
      super("Can't get resource id from a Non-Resource-ImageFile" + " please check hasResourceId()");
    }
  }

  /**
   * Helper Exception Class
   * Thrown to show the Source was not recognized by the Decoder.
   */
  @Deprecated
  public static final class UnsupportedFormatException extends RuntimeException {
    public UnsupportedFormatException() {
      super("Unsupported Format");
    }
  }

  /**
   * Helper Exception Class
   * Thrown when the type of the input source is not supported.
   */
  public static final class UnsupportedSourceException extends RuntimeException {
    public UnsupportedSourceException() {
      super("Unsupported Input-Source Type");
    }
  }

}
