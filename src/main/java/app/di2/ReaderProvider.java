/*
 * Gives a static way to get a Reader from ReaderModule.createReader and refuses a null result.
 */
package app.di2;

import app.reader.Reader;
import app.reader.ReaderSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ReaderProvider implements Factory<Reader> {
  public static Reader provideReader(ReaderModule module, ReaderSource source) {
    // Throws a NullPointerException when createReader returns null.
    return Preconditions.checkNotNullFromProvides(
        module.createReader(source));
  }
}
