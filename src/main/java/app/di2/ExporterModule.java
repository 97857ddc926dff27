/*
 * Builds a PersonsPresenterImpl from an api client and the HeaderViewModel that the given registry
 * returns, which createExportService looks up.
 */
package app.di2;

import app.util.MonumentApiClient;
import app.persons.PersonsPresenterImpl;
import app.persons.HeaderViewModel;
import viewmodel.ViewModelRegistry;

public class ExporterModule {
    PersonsPresenterImpl createExporter(MonumentApiClient apiClient, ViewModelRegistry repository) {
        return new PersonsPresenterImpl(apiClient, createExportService(repository));
    }

    HeaderViewModel createExportService(ViewModelRegistry repository) {
        return repository.get(HeaderViewModel.class);
    }
}
