package app.refresh

import ak.b_2
import executor.DefaultExecutorSupplier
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
    private val scheduler = zj.a_2.b(backgroundExecutor)

    private val timeMachineSubject = b_2.M0<Boolean>()
    private val mapSubject = b_2.M0<Boolean>()
    private val cameraSubject = b_2.M0<Boolean>()

    /**
     * The user list is read once and shared by all three tasks, which run independently on the
     * background executor.
     */
    fun refreshAll() {
        val usersToDisplay = sharedPrefsHelper.usersToDisplay
        backgroundExecutor.submit { TimeMachine.evaluateForUsers(usersToDisplay) }
        backgroundExecutor.submit { LocationCounts.refreshLocationCounts(usersToDisplay) }
        backgroundExecutor.submit { CameraCounts.updateCameraCounts(usersToDisplay) }
    }

    /**
     * "Content" feeds all three views, "Person" only the time machine, and "Camera" only the
     * camera counts. Other table names are ignored, and an empty set emits nothing.
     */
    fun onTablesUpdated(tables: Set<String>) {
        val hasTimeMachineData = tables.contains("Content")
        if (hasTimeMachineData || tables.contains("Person")) {
            timeMachineSubject.d(true)
        }
        if (hasTimeMachineData) {
            mapSubject.d(true)
        }
        if (hasTimeMachineData || tables.contains("Camera")) {
            cameraSubject.d(true)
        }
    }

    /**
     * Each pipeline re-reads usersToDisplay when it runs, so it uses the current list rather than
     * the one captured by refreshAll. A failure is logged with its own message per pipeline.
     */
    init {
        timeMachineSubject.o(10, TimeUnit.SECONDS)
            .B { TimeMachine.evaluateForUsers(sharedPrefsHelper.usersToDisplay) }
            .z { e -> ho.a_2.a.c(e, "Failed to evaluate time machine data") }
            .w0(scheduler)
            .r0()

        mapSubject.o(10, TimeUnit.SECONDS)
            .B { LocationCounts.refreshLocationCounts(sharedPrefsHelper.usersToDisplay) }
            .z { e -> ho.a_2.a.c(e, "Failed to evaluate map data") }
            .w0(scheduler)
            .r0()

        cameraSubject.o(10, TimeUnit.SECONDS)
            .B { CameraCounts.updateCameraCounts(sharedPrefsHelper.usersToDisplay) }
            .z { e -> ho.a_2.a.c(e, "Failed to evaluate camera data") }
            .w0(scheduler)
            .r0()
    }

    companion object
}
