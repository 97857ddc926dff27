package app.location3;

import app.binding.SelectionViewModel;

import com.elmera.app.ui.contents.edit.location.ContentsEditLocationActivity;

import io.reactivex.Scheduler;

/**
 * Method names differ from the fields they set: injectMapPresenter sets backgroundScheduler and
 * injectLocationListener sets presenter.
 */
public final class ContentsEditLocationInjector {
  public static void injectMapPresenter(ContentsEditLocationActivity contentsEditLocationActivity,
      Scheduler scheduler) {
    contentsEditLocationActivity.backgroundScheduler = scheduler;
  }

  public static void injectLocationSelector(ContentsEditLocationActivity contentsEditLocationActivity,
    SelectionViewModel contentsEditViewModel) {
    contentsEditLocationActivity.contentsEditViewModel = contentsEditViewModel;
  }

  public static void injectLocationListener(ContentsEditLocationActivity contentsEditLocationActivity,
    LocationSearch locationSearch) {
    contentsEditLocationActivity.presenter = locationSearch;
  }
}
