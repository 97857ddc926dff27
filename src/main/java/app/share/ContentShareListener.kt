/*
 * Builds and drives a share sheet for selected content, an album or a folder. loadOptions fills
 * the view with a create_link entry, up to two installed app targets and a more_apps entry, and
 * onItemClick routes the picked entry by its id. Picking create_link sends the selected ids to the
 * share API on an IO thread. On success the returned URL is stored in the shared ContentShareState
 * and copied to the clipboard, and the sheet is refilled with text-sharing targets. Every view
 * call goes through view?., so these calls are skipped when no view is set.
 */
package app.share

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import app.base.view.BasePresenter
import actions.ActionHandler
import app.network.error.ApiError
import app.network.error.ResultCallback
import app.util.MonumentApiClient
import com.elmera.android.R
import com.elmera.app.ui.share.ContentShareState
import com.elmera.commons.model.content.ShareContentRequest
import com.elmera.commons.model.content.ShareContentResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Presenter for the share sheet: a "create_link" entry, a few app targets and a "more_apps" entry,
 * each dispatched by id in onItemClick.
 */
class ContentShareListener(
  private val context: Context,
  private val networkHelper: MonumentApiClient,
  private val viewModel: ContentShareState
) : BasePresenter<ContentShareView>(), ActionHandler<ShareOption> {

  companion object {
    /**
     * Package names that buildShareItems ranks first when there are more targets than slots. They
     * are matched against each intent's explicit component.
     */
    private val MESSAGING_APPS = listOf(
      "com.whatsapp",
      "com.facebook.katana",
      "com.android.mms",
      "com.facebook.orca",
      "com.instagram.android",
      "jp.naver.line.android",
      "com.google.android.talk",
      "com.viber.voip",
      "com.google.android.apps.messenging",
      "com.kakao.talk",
      "com.bbm.enterprise",
      "org.telegram.messenger",
      "com.tencent.mm",
      "com.twitter.android",
      "com.vkontakte.android"
    )

    /**
     * Used as a sequence filter. An intent without a component yields a null package name, which
     * is never in the list, so that intent is rejected.
     */
    private object MessagingAppFilter : (Intent) -> Boolean {
      override fun invoke(intent: Intent): Boolean {
        return intent.component?.packageName in MESSAGING_APPS
      }
    }
  }

  private fun resolveShareIntents(
    context: Context,
    shareIntent: Intent
  ): List<Intent> {
    val manager = context.packageManager

    // With flags 0 this gives one ResolveInfo per activity that accepts this action and MIME type.
    val resolveInfos = manager.queryIntentActivities(shareIntent, 0)

    // Each copy keeps the action and type but gets an explicit component, so a later query on it
    // resolves only to that activity.
    return resolveInfos.map { resolveInfo ->
      Intent(shareIntent).apply {
        val activityInfo = resolveInfo.activityInfo
        component = ComponentName(activityInfo.packageName, activityInfo.name)
      }
    }
  }

  private fun buildIntent(action: String, type: String): Intent {
    return Intent(action).apply {
      this.type = type
    }
  }
  private fun getSendMultipleTargets(context: Context): List<Intent> {
    val sendMultipleIntent = buildIntent(Intent.ACTION_SEND_MULTIPLE, "*/*")
    return resolveShareIntents(context, sendMultipleIntent)
  }

  private fun buildShareItems(
    targetIntents: List<Intent>,
    limit: Int
  ): List<ShareOption> {
    // Prefer known messaging apps, then fill up with the other targets in order.
    val targetsToBuild = if (targetIntents.size <= limit) {
      targetIntents.toList()
    } else {
      // Example: with 5 targets and limit 3, where only the fourth is a messaging app, this gives
      // [fourth], and the fill below adds the first and second. With 3 or fewer targets, all of
      // them are kept in resolve order.
      val preferredTargets = targetIntents
        .asSequence()
        .filter(MessagingAppFilter)
        .take(limit)
        .toList()
      if (preferredTargets.size < limit) {
        // filterNot compares against the same Intent objects taken from targetIntents, so no
        // chosen target appears twice.
        preferredTargets + targetIntents
          .filterNot { it in preferredTargets }
          .take(limit - preferredTargets.size)
      } else {
        preferredTargets
      }
    }

    val manager = context.packageManager
    return targetsToBuild.map { shareIntent ->
      val resolveInfo = manager.queryIntentActivities(shareIntent, 0).first()
      val icon = resolveInfo.loadIcon(manager)
      val label = resolveInfo.loadLabel(manager)
      val packageName = resolveInfo.activityInfo.packageName
      ShareOption(
        id = packageName,
        title = label,
        icon = icon
      )
    }
  }
  private fun getImageShareTargets(context: Context): List<Intent> {
    val imageShareIntent = buildIntent(Intent.ACTION_SEND, "image/*")
    return resolveShareIntents(context, imageShareIntent)
  }

  private fun getTextShareTargets(context: Context): List<Intent> {
    val textShareIntent = buildIntent(Intent.ACTION_SEND, "text/plain")
    return resolveShareIntents(context, textShareIntent)
  }

  private fun copyToClipboard(text: String?) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The label only describes the clip; the pasted content is the text.
    val clip = ClipData.newPlainText("link", text)
    clipboard.setPrimaryClip(clip)
  }

  @SuppressLint("CheckResult")
  private fun shareContent(request: ShareContentRequest) {
    // When offline, no request is made and no progress is shown.
    if (!networkHelper.isConnected()) {
      view?.showNoConnection()
      return
    }
    networkHelper.getAddressStore().apiService()
      .shareContent(request)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe {
        view?.showProgress()
      }
      .doOnTerminate {
        // doOnTerminate runs after both success and error, so the progress indicator is hidden
        // either way.
        view?.hideProgress()
      }
      .subscribe(object : ResultCallback<ShareContentResponse>() {
        // On failure the error is shown and the sheet is closed instead of being refilled.
        override fun onApiError(error: ApiError) {
          view?.showResult(error)
          view?.closeSheet()
        }

        override fun onSuccess(response: ShareContentResponse) {
          viewModel.shareSubtitle = response.url

          val items = mutableListOf<ShareOption>()
          val textShareTargets = getTextShareTargets(context)
          // Once the link exists, the sheet offers up to three text-sharing apps plus more_apps,
          // replacing the list that held create_link.
          items += buildShareItems(textShareTargets, 3)
          items += ShareOption(
            id = "more_apps",
            titleRes = R.string.generic_more,
            iconRes = R.drawable.ic_overflow_menu
          )

          view?.showShareTargets(items)
          copyToClipboard(response.url)
          // From API 33 the system shows its own confirmation for clipboard copies, so the toast
          // appears only on older versions.
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Toast.makeText(context, R.string.share_link_copied, Toast.LENGTH_SHORT).show()
          }
        }
      })
  }

  fun loadOptions() {
    val items = mutableListOf<ShareOption>()
    items += ShareOption(
      id = "create_link",
      titleRes = R.string.share_dialog_option_create_link,
      iconRes = R.drawable.ic_content_copy
    )
    items += buildShareItems(
      targetIntents = if (viewModel.selectedContentIds.size == 1) {
        getImageShareTargets(context)
      } else {
        getSendMultipleTargets(context)
      },
      limit = 2
    )
    items += ShareOption(
      id = "more_apps",
      titleRes = R.string.generic_more,
      iconRes = R.drawable.ic_overflow_menu
    )
    view?.showShareTargets(items)
  }

  override fun onItemClick(item: ShareOption) {
    // Any id other than the two fixed ones is a package name from buildShareItems, so it is
    // recorded as shareTitle before proceeding.
    when (item.id) {
      "create_link" -> shareContent(
        ShareContentRequest(
          cids = viewModel.selectedContentIds
        )
      )
      "more_apps" -> view?.proceedToShare()
      else -> {
        viewModel.shareTitle = item.id
        view?.proceedToShare()
      }
    }
  }

  /**
   * Shares one album or folder by numeric id. The connection is checked before the type, so an
   * unknown type throws only when online.
   */
  fun shareItem(type: String, id: Int) {
    if (!networkHelper.isConnected()) {
      view?.showNoConnection()
      return
    }
    val request = when (type) {
      "type_album" -> ShareContentRequest(albumId = id)
      "type_folder" -> ShareContentRequest(folderId = id)
      else -> throw IllegalArgumentException("Unknown type: $type")
    }
    shareContent(
      request
    )
  }
}
