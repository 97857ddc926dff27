package app.cachemanage;

import app.base.view.ActivityView;

import com.elmera.app.ui.main.settings.migratethumbnail.SelectCacheLocationDialog;

/**
 * View of the cache management screen; also receives the selected cache location.
 */
public interface CacheMigrationView extends ActivityView, SelectCacheLocationDialog.Callback {
  /**
   * Called around long-running cache work so the screen can show that it is busy.
   */
  void showLoading();

  void hideLoading();
}
