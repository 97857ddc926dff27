/*
 * Static setters that assign a background scheduler, a selection view model and a location-search
 * presenter straight into the fields of the location-editing activity. Each call writes one field
 * and does nothing else, with no null checks. All three must run before the activity reads those
 * fields.
 */
package app.location3;

import app.binding.SelectionViewModel;

import com.elmera.app.ui.contents.edit.location.ContentsEditLocationActivity;

import io.reactivex.Scheduler;

/**
 * Setters that fill the injected fields of {@link ContentsEditLocationActivity} directly.
 */
public final class ContentsEditLocationInjector {
  public static void injectBackgroundScheduler(ContentsEditLocationActivity contentsEditLocationActivity,
      Scheduler scheduler) {
    contentsEditLocationActivity.backgroundScheduler = scheduler;
  }

  public static void injectContentsEditViewModel(ContentsEditLocationActivity contentsEditLocationActivity,
    SelectionViewModel contentsEditViewModel) {
    contentsEditLocationActivity.contentsEditViewModel = contentsEditViewModel;
  }

  public static void injectPresenter(ContentsEditLocationActivity contentsEditLocationActivity,
    LocationSearch locationSearch) {
    // The presenter field receives a LocationSearch instance.
    contentsEditLocationActivity.presenter = locationSearch;
  }
}
