/*
 * A settings screen for the thumbnail cache. It enables or disables the external and internal
 * storage options from the stored storage choice and device storage, and toggles between an
 * unlimited and a limited cache size saved in PreferenceStore. Migration confirm and skip are
 * forwarded to the injected presenter. Injection runs before super.onCreate because the
 * preferences are read later in onCreate. Loading shows a non-cancelable MigrateThumbnailDialog,
 * and hideLoading opens SelectCacheLocationDialog.
 */
package com.elmera.app.ui.main.settings.cache

import android.os.Bundle
import app.base.view.BaseActivity
import app.base.view.BasePresenter
import app.cachemanage.CacheMigrationView
import app.cachemanage.MigrateThumbnailPresenter
import com.elmera.android.R
import com.elmera.app.ui.main.settings.migratethumbnail.MigrateThumbnailDialog
import com.elmera.app.ui.main.settings.migratethumbnail.SelectCacheLocationDialog
import dagger.android.AndroidInjection
import app.databinding.ActivityManageCacheBinding
import javax.inject.Inject
import app.preferences.PreferenceStore
import app.util.StorageUtils

/**
 * This class is responsible for managing thumbnails cache
 */
class ManageCacheActivity : BaseActivity<ActivityManageCacheBinding>(), CacheMigrationView
{
    @Inject
    lateinit var presenter : MigrateThumbnailPresenter

    @Inject
    lateinit var sharedPrefsHelper : PreferenceStore

    override fun getPresenter(): BasePresenter<*> = presenter

    override fun getLayoutResId(): Int = R.layout.activity_manage_cache

	override fun onCreate(savedInstanceState : Bundle?) {
		AndroidInjection . inject (this)
		super.onCreate(savedInstanceState)
		setSubtitle(getString(R.string.settings_cache_management))

		//setup view
		val isExternalStorageAvailable = StorageUtils.hasExternalStorage(this)
		// A stored thumbnailStorage of 1 counts as external storage already chosen.
		val isExternalStorageSelected = sharedPrefsHelper.thumbnailStorage == 1
		// External stays enabled if it is already chosen or if it is available. For example,
		// chosen=false and available=true gives true.
		binding . setExternalStorageEnabled ( isExternalStorageSelected || isExternalStorageAvailable)
		// Internal is enabled only when external is chosen but no longer available. For example,
		// chosen=true and available=false enables both options.
		binding . setInternalStorageEnabled ( isExternalStorageSelected && ! isExternalStorageAvailable)
		binding . setHandler(this)

		// A cache size of 0 means unlimited. The switch state is set before the listener is
		// attached, so this initial value is not written back to preferences.
		val isUnlimitedCache = sharedPrefsHelper.thumbnailsCacheSize == 0
		binding.cacheSwitch.isChecked = isUnlimitedCache
		binding.cacheSwitch.setOnCheckedChangeListener { _, isChecked -> onSwitchChanged(isChecked) }
		updateCacheSizeDescription(isUnlimitedCache)
	}

    /**
     * Update description under switch depending on switch state
     */
	private fun updateCacheSizeDescription(isUnlimited : Boolean) {
		binding.cacheSizeDescription.setText(if(isUnlimited) R.string.settings_cache_size_unlimited_description else R.string.settings_cache_size_limited_description)
	}

	// Stores 0 when unlimited and 5000 otherwise, so turning the switch off and on again restores
	// the limit to 5000 rather than to any earlier value.
	private fun onSwitchChanged(isUnlimited : Boolean) {
		//save to preferences
		sharedPrefsHelper.thumbnailsCacheSize = if(isUnlimited) 0 else 5000
		//update description accordingly
		updateCacheSizeDescription(isUnlimited)
	}

	override fun onMigrationConfirmed() {
		presenter.startMigration()
	}

    override fun onMigrationSkipped() {
        presenter.resetMigration()
    }

	// Non-cancelable so the progress dialog cannot be dismissed while the presenter is migrating.
	override fun showLoading() {
		val dialog = MigrateThumbnailDialog.newInstance()
		dialog . isCancelable = false
		dialog.show(supportFragmentManager)
	}

	// When loading ends, the next step, SelectCacheLocationDialog, is shown under a fixed tag.
	override fun hideLoading() {
		val dialog = SelectCacheLocationDialog.newInstance()
		dialog.show(supportFragmentManager, "SelectCacheLocationDialog")
	}

    override fun hasUpNavigation() : Boolean {
		return true
	}
}
