package app.di2;

import app.util.ApiClient;
import header.HeaderPresenter;
import header.HeaderViewModel;
import viewmodels.ViewModelRegistry;

/**
 * Bindings for the header presenter and its registry-held view model.
 */
public class ExporterModule {
    /**
     * The view model comes from createExportService, keeping a single lookup path.
     */
    HeaderPresenter createExporter(ApiClient apiClient, ViewModelRegistry repository) {
        HeaderViewModel exportService = createExportService(repository);
        return new HeaderPresenter(apiClient, exportService);
    }

    /**
     * Returns the registry's HeaderViewModel rather than a new instance.
     */
    HeaderViewModel createExportService(ViewModelRegistry repository) {
        return repository.getViewModel(HeaderViewModel.class);
    }
}
