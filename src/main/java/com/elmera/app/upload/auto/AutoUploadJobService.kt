/*
 * Runs an upload through UploadManager as a JobScheduler job, so the system decides when the
 * network condition is met. The companion schedules or cancels one job under a fixed id and reads
 * the cellular preference when it schedules. onStartJob starts the manager and keeps the job open
 * until a completion listener reports back. onStopJob stops the manager only when this service
 * instance started it. Dependencies are injected in onCreate, before any job callback reads
 * uploadManager.
 */
package com.elmera.app.upload.auto

import android.annotation.SuppressLint
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.os.Build
import com.elmera.app.ui.MonumentApplication
import timber.log.Timber
import javax.inject.Inject
import app.preferences.PreferenceStore
import app.upload.UploadCompletionListener
import app.upload.UploadManager

@SuppressLint("SpecifyJobSchedulerIdRange")
class AutoUploadJobService : JobService() {

    companion object Scheduler {

        /**
         * scheduleJob and cancelJob share this id. Scheduling again under the same id replaces a
         * pending job instead of adding a second one.
         */
        private const val JOB_ID = 10

        /**
         * Cancel the upload job.
         */
        @JvmStatic
        fun cancelJob(context: Context) {
            getJobScheduler(context).cancel(JOB_ID)
            Timber.Forest.d("Cancel the job with id=$JOB_ID")
        }

        /**
         * Schedule the job with user defined constraints:
         * If cellular upload is not allowed, permit only unmetered connections.
         */
        fun scheduleJob(context: Context, sharedPrefsHelper: PreferenceStore) {
            val jobInfo = JobInfo.Builder(
                JOB_ID,
                ComponentName(context, AutoUploadJobService::class.java)
            ).run {
                // The preference is read only here, so a later change takes effect on the next
                // scheduleJob call.
                val networkType = if (sharedPrefsHelper.isCellularUpload) {
                    JobInfo.NETWORK_TYPE_ANY
                } else {
                    JobInfo.NETWORK_TYPE_UNMETERED
                }
                setRequiredNetworkType(networkType)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Indicate that this task will be run expedited.
                    setExpedited(true)
                }
                build()
            }
            val resultCode = getJobScheduler(context).schedule(jobInfo)
            if (resultCode == JobScheduler.RESULT_SUCCESS) {
                Timber.Forest.d("Job is scheduled: id=${jobInfo.id}")
            } else {
                Timber.Forest.d("Job is not scheduled")
            }
        }

        private fun getJobScheduler(context: Context) =
            context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

    }

    @Inject
    lateinit var uploadManager: UploadManager

    private var jobStarted = false

    override fun onCreate() {
        // Injection must come before onStartJob, which reads the lateinit uploadManager.
        MonumentApplication.getInstance().getAppComponent().sharedInjector().injectAutoUploadJob(this)
        super.onCreate()
        Timber.Forest.d("onCreate the job service")
    }

    override fun onStartJob(params: JobParameters): Boolean {
        Timber.Forest.d("onStartJob: id=${params.jobId}")
        // The upload already in progress does the work, so the false return below ends this job at
        // once.
        if (uploadManager.isRunning) {
            if (uploadManager.isStopping) {
                // Let the system run the job again later, once the current upload has stopped.
                Timber.Forest.d("UploadManager is stopping, rescheduling the job")
                jobFinished(params, true)
                return true
            } else {
                Timber.Forest.d("UploadManager is running")
                return false
            }
        }
        // Records that this instance owns the running upload, so onStopJob stops only an upload it
        // began.
        jobStarted = true
        uploadManager.addCompletionListener(object : UploadCompletionListener {
            override fun onUploadsCompleted(filesCount: Int, cancelled: Boolean) {
                // Ends the job without rescheduling once the uploads finish, whether or not they
                // were cancelled.
                jobFinished(params, false)
                Timber.Forest.d("Upload completed, filesCount=$filesCount, cancelled=$cancelled")
            }
        })
        uploadManager.start()
        // Returning true tells the system the work goes on asynchronously until jobFinished is
        // called.
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Timber.Forest.d("onStopJob: reason=${params.stopReason}")
        } else {
            Timber.Forest.d("onStopJob")
        }
        if (jobStarted) {
            uploadManager.stop()
        }
        // Returning false means no reschedule after the system stops the job. The next run comes
        // from a new scheduleJob call.
        return false
    }
}
