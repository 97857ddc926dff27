/*
 * Keeps three kinds of per-user derived data current: time machine data, location counts and
 * camera counts. refreshAll submits all three recomputations at once to the background executor.
 * onTablesUpdated instead pushes signals into three subjects that are set up in init, and each
 * subject is debounced for 10 seconds before its recomputation runs. Each recomputation runs
 * inside evaluate, which catches and logs its failure.
 */
package app.refresh

import io.reactivex.subjects.PublishSubject
import executors.DefaultExecutorSupplier
import app.preferences.PreferenceStore
import app.util.CameraCounts
import app.util.LocationCounts
import app.util.TimeMachine
import java.util.concurrent.TimeUnit

class DataRefresher(
    private val sharedPrefsHelper: PreferenceStore,
    defaultExecutorSupplier: DefaultExecutorSupplier
) {
    private val backgroundExecutor = defaultExecutorSupplier.backgroundExecutor()
    private val scheduler = io.reactivex.schedulers.Schedulers.from(backgroundExecutor)

    private val timeMachineSubject = PublishSubject.create<Boolean>()
    private val mapSubject = PublishSubject.create<Boolean>()
    private val cameraSubject = PublishSubject.create<Boolean>()

    fun refreshAll() {
        val usersToDisplay = sharedPrefsHelper.usersToDisplay
        // The user list is read once on the calling thread and shared by all three tasks; they run
        // independently, so their completion order is not fixed.
        backgroundExecutor.submit { TimeMachine.evaluateForUsers(usersToDisplay) }
        backgroundExecutor.submit { LocationCounts.refreshLocationCounts(usersToDisplay) }
        backgroundExecutor.submit { CameraCounts.updateCameraCounts(usersToDisplay) }
    }

    /**
     * Content wakes all three subjects, Person only the time machine and Camera only camera
     * counts. For example, {"Person","Camera"} signals time machine and camera but not map.
     */
    fun onTablesUpdated(tables: Set<String>) {
        val contentUpdated = tables.contains("Content")
        if (contentUpdated || tables.contains("Person")) {
            timeMachineSubject.onNext(true)
        }
        if (contentUpdated) {
            mapSubject.onNext(true)
        }
        if (contentUpdated || tables.contains("Camera")) {
            cameraSubject.onNext(true)
        }
    }

    /**
     * A burst of signals yields one evaluation 10 seconds after the last signal, and the users are
     * read from preferences at evaluation time, not signal time.
     */
    init {
        timeMachineSubject.debounce(10, TimeUnit.SECONDS)
            .doOnNext { evaluate("Failed to evaluate time machine data") { TimeMachine.evaluateForUsers(sharedPrefsHelper.usersToDisplay) } }
            .doOnError { e -> timber.log.Timber.Forest.d(e, "Failed to evaluate time machine data") }
            .subscribeOn(scheduler)
            .subscribe()

        mapSubject.debounce(10, TimeUnit.SECONDS)
            .doOnNext { evaluate("Failed to evaluate map data") { LocationCounts.refreshLocationCounts(sharedPrefsHelper.usersToDisplay) } }
            .doOnError { e -> timber.log.Timber.Forest.d(e, "Failed to evaluate map data") }
            .subscribeOn(scheduler)
            .subscribe()

        cameraSubject.debounce(10, TimeUnit.SECONDS)
            .doOnNext { evaluate("Failed to evaluate camera data") { CameraCounts.updateCameraCounts(sharedPrefsHelper.usersToDisplay) } }
            .doOnError { e -> timber.log.Timber.Forest.d(e, "Failed to evaluate camera data") }
            .subscribeOn(scheduler)
            .subscribe()
    }

    /** Runs one evaluation; a failure is logged and the pipeline goes on. */
    private fun evaluate(failure: String, evaluation: () -> Unit) {
        // Catching here keeps an exception from escaping doOnNext, which would end that subject's
        // subscription so later table updates would go unhandled.
        try {
            evaluation()
        } catch (e: Exception) {
            timber.log.Timber.Forest.d(e, failure)
        }
    }

    companion object
}
