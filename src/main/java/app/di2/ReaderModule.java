/*
 * Builds a Reader around a ReaderSource and looks up an EmptyViewModel by class in a
 * ViewModelRegistry; the two methods are independent.
 */
package app.di2;

import app.cameras.EmptyViewModel;
import app.reader.Reader;
import app.reader.ReaderSource;
import viewmodel.ViewModelRegistry;

public class ReaderModule {

    Reader createReader(ReaderSource readerSource) {
        return new Reader(readerSource);
    }

    EmptyViewModel resolveEmptyViewModel(ViewModelRegistry viewModelRegistry) {
        return viewModelRegistry.get(EmptyViewModel.class);
    }
}
