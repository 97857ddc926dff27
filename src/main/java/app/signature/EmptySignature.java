package app.signature;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/** A signature that represents the lack of a signature in the cache key. */
public final class EmptySignature implements Key {

  /**
   * Single instance and a private constructor, so identity equality from Object is enough.
   */
  private static final EmptySignature instance = new EmptySignature();

  private EmptySignature() {}

  public static EmptySignature getInstance() {
    return instance;
  }

  /**
   * Adds no bytes, so it leaves the digest unchanged.
   */
  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
