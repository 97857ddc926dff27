/*
 * Shows a location search screen and returns the picked location to its caller as an activity
 * result. Text typed in the search field is debounced on the injected background scheduler and
 * passed to the presenter's searchLocations, and the returned list goes into the LocationAdapter
 * on the main thread. The shared view model's loading flag is set for each search and cleared when
 * it ends. When the presenter calls showLocation, the chosen item is wrapped in LocationArgs under
 * the "ARGS" extra and the activity finishes.
 */
package com.elmera.app.ui.contents.edit.location

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.view.BaseSyncActivity
import app.base.view.BasePresenter
import com.elmera.android.R
import com.jakewharton.rxbinding2.widget.RxTextView
import dagger.android.AndroidInjection
import app.databinding.ActivityContentsEditLocationBinding
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.location3.LocationView
import app.location3.LocationAdapter
import app.location3.LocationArgs
import app.location3.LocationItem
import app.location3.LocationSearch
import app.binding.SelectionViewModel

class ContentsEditLocationActivity : BaseSyncActivity<ActivityContentsEditLocationBinding>(), LocationView {

  @Inject lateinit var presenter: LocationSearch
  @Inject lateinit var contentsEditViewModel: SelectionViewModel
  @Inject lateinit var backgroundScheduler: Scheduler

  override fun getLayoutResId(): Int {
    return R.layout.activity_contents_edit_location
  }

  override fun getPresenter(): BasePresenter<*>? {
    return presenter
  }

  override fun hasUpNavigation(): Boolean {
    return true
  }

  override fun finish() {
    super.finish()
    overridePendingTransition(R.anim.slide_up, R.anim.slide_out)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate so the injected presenter is set when the base class
    // asks getPresenter for it.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)

    overridePendingTransition(R.anim.slide_up, R.anim.slide_out)

    binding.setViewModel(contentsEditViewModel)

    val args = LocationArgs.fromIntent(intent)
    val hint = args?.title
    // The layout's default hint stays unless the caller passed a non-empty title.
    if (!hint.isNullOrEmpty()) {
      binding.search.inputText.hint = hint
    }

    binding.search.inputText.requestFocus()

    setupSearch()
  }

  /**
   * loading turns true on every keystroke, but the search waits until the text has been still for
   * 300 ms, so typing "par" then "pari" quickly searches only "pari". textChanges also emits the
   * current text on subscribe, so one search runs at setup. A failing search clears loading and
   * shows the generic error, and is replaced by an empty stream inside flatMap, so the outer
   * subscription keeps listening for later typing.
   */
  @SuppressLint("CheckResult")
  private fun setupSearch() {
    binding.recyclerView.adapter = LocationAdapter(presenter)
    binding.search.iconView.setOnClickListener { clearSearch() }

    // The query is trimmed of control characters and spaces before searching
    RxTextView.textChanges(binding.search.inputText)
        .doOnNext{ contentsEditViewModel.loading.set(true) }
        .map(CharSequence::toString)
        .observeOn(backgroundScheduler)
        .debounce(300, TimeUnit.MILLISECONDS)
        .flatMap({ search -> Observable.fromCallable { presenter.searchLocations(search.trim { it <= ' ' }) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { contentsEditViewModel.loading.set(false); showGenericError(false) }
            .onErrorResumeNext(Observable.empty<List<LocationItem>>()) })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { items -> showResults(items) }
  }

  private fun showResults(items: List<LocationItem>) {
    // The nullable cast skips setting items when no adapter is attached, but loading is still
    // cleared.
    val adapter = binding.recyclerView.adapter as LocationAdapter?
    adapter?.setItems(items)
    contentsEditViewModel.loading.set(false)
  }

  private fun clearSearch() {
    val adapter = binding.recyclerView.adapter as LocationAdapter?
    adapter?.setItems(null)
    // Clearing the text also emits through the textChanges stream, so a debounced search for the
    // empty query follows.
    binding.search.inputText.text = null
    binding.search.iconView.visibility = View.GONE
  }

  override fun showLocation(item: LocationItem) {
    val args = LocationArgs(item)
    val data = Intent()
    // Uses the same "ARGS" key that createIntent uses for the input arguments.
    data.putExtra("ARGS", args)

    setResult(Activity.RESULT_OK, data)

    finish()
  }

  companion object {

    fun createIntent(context: Context, args: LocationArgs): Intent {
      val intent = Intent(context, ContentsEditLocationActivity::class.java)
      intent.putExtra("ARGS", args)
      return intent
    }
  }
}
