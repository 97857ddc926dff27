/*
 * Fetches up to a given number of names from the API and passes them to the attached view, or
 * reports no connection or an API error. The request runs on the IO scheduler, and results arrive
 * on the background executor's scheduler. Each callback returns early if the view has detached by
 * then.
 */
package app.persons;


import app.base.view.BasePresenter;
import app.network.error.ApiError;
import app.network.error.ResultCallback;
import app.util.MonumentApiClient;

import executors.BackgroundExecutor;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PersonsPresenterImpl extends BasePresenter<PersonsView> implements ListPresenter {

	private final MonumentApiClient repository;
	private final HeaderViewModel viewModel;

	public PersonsPresenterImpl(MonumentApiClient repository, HeaderViewModel viewModel) {
		this.repository = repository;
		this.viewModel = viewModel;
	}

	public void loadNames(int limit) {
		if (!repository.isConnected() && isViewAttached()) {
			getView().showNoConnection();
			return;
		}

		repository.getAddressStore()
				.getApi()
				.getNames(limit)
				.subscribeOn(Schedulers.io())
				.observeOn(BackgroundExecutor.scheduler())
				.subscribe(new ResultCallback<List<String>>() {

					@Override
					public void onApiError(ApiError error) {
						if (!isViewAttached()) {
							return;
						}
						getView().showResult(error);
					}

					@Override
					public void onSuccess(List<String> names) {
						if (!isViewAttached()) {
							return;
						}
						// An empty result only raises the empty flag in the view model, and
						// showNames is not called.
						if (names.isEmpty()) {
							viewModel.empty.set(true);
						} else {
							viewModel.empty.set(false);
							getView().showNames(names);
						}
					}
				});

	}

	@Override
	public void retry() {
		if (isViewAttached()) getView().retry();
	}
}
