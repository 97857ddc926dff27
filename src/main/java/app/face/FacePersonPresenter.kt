/*
 * Backs a face-tagging screen. It reads face, person and content records from Realm and sends
 * create, rename, link and unlink requests through the API client. Every network call follows the
 * same pattern. It checks connectivity first and shows the no-connection dialog if offline. It
 * then looks up local records and builds a request, which runs on the IO scheduler with results
 * delivered on the main thread. While a request is pending the face is flagged in the view, and
 * the flag is cleared in the callback. Face boxes are stored as integers in 1/10000 of the image
 * size; the geometry helpers turn them into pixels, and createFace converts pixels back.
 * selectedContentId, set by showFaceDetails, decides whether onItemClick names an existing face or
 * creates a new one.
 */
package app.face

import android.annotation.SuppressLint
import android.graphics.PointF
import android.graphics.RectF
import app.base.items.ContentItem
import app.base.view.DismissListener
import app.base.view.RealmPresenter
import logging.Logger
import app.network.error.ApiError
import app.network.error.ResultCallback
import app.util.MonumentApiClient
import com.elmera.commons.database.model.Content
import com.elmera.commons.database.model.Face
import com.elmera.commons.database.model.FaceContent
import com.elmera.commons.database.model.Person
import com.elmera.commons.model.face.CreateFaceContent
import com.elmera.commons.model.face.CreateFaceRequest
import com.elmera.commons.model.face.CreateFaceResponse
import com.elmera.commons.model.person.DeleteContentInPersonResponse
import com.elmera.commons.model.person.PersonCreateRequest
import com.elmera.commons.model.person.PersonCreateResponse
import com.elmera.commons.model.person.PersonUpdateRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.realm.Case
import io.realm.RealmResults
import okhttp3.ResponseBody

class FacePersonPresenter(private val networkHelper: MonumentApiClient) : RealmPresenter<FacePersonView>(),
  FacePersonContract {

  /**
   * -1 means no face content is selected.
   */
  var selectedContentId: Int = -1

  // list of person faces for user content
  lateinit var faces: RealmResults<FaceContent>

  /**
   * Shared by every dialog this presenter shows, so dismissing any of them reaches the view the
   * same way.
   */
  private val dismissListener: DismissListener = object : DismissListener {
    override fun onDismiss() {
      view?.onDismissed()
    }
  }

  companion object

  /**
   * A non-null name means the person was renamed, so on success the face label changes; otherwise
   * only the face's state is refreshed with the linked personId. On error the face is shown with
   * no person and an error dialog appears.
   */
  private class FaceUpdateCallback(private val name: String?,
                                   private val presenter: FacePersonPresenter,
                                   private val contentId: Int,
                                   private val personId: Int) : ResultCallback<ResponseBody>() {
    override fun onSuccess(body: ResponseBody) {
      if (name != null) {
        presenter.view?.renameFaceView(contentId, name)
      } else {
        presenter.view?.updateFaceState(contentId, personId, false)
      }
    }

    override fun onApiError(error: ApiError) {
      presenter.view?.updateFaceState(contentId, null, false)
      presenter.view?.showErrorDialog(presenter.dismissListener, error.toString())
    }
  }

  private fun findFaceContent(contentId: Int): FaceContent? = realm.where(FaceContent::class.java)
    .equalTo("id", contentId)
    .findFirst()

  private fun findPersonByName(name: String): Person? = realm.where(Person::class.java)
    .equalTo("name", name)
    .findFirst()

  @SuppressLint("CheckResult")
  private fun updatePersonFace(personId: Int, contentId: Int, name: String? = null) {
    if (!networkHelper.isConnected()) {
      view?.showNoConnectionDialog(dismissListener)
      view?.resetEditor()
      return
    }
    val faceContent = findFaceContent(contentId) ?: return
    val updateRequest = PersonUpdateRequest()
    if (name != null)
      updateRequest.setName(name)
    updateRequest.setAcceptFaceIds(mutableListOf(faceContent.faceId))
    Logger.log(updateRequest.toString())
    // Runs at subscription, before the response: closes the editor and sets the pending flag
    // (true), which the callback later sets back to false.
    val onUpdate: (Disposable) -> Unit = {
      view?.resetEditor()
      view?.updateFaceState(contentId, null, true)
    }
    networkHelper.addressStore.apiService
      .updateFace(personId, updateRequest)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe(onUpdate)
      .subscribe(FaceUpdateCallback(name, this, contentId, personId))
  }

  /**
   * Create new person with the entered name from the face of the given content
   */
  @SuppressLint("CheckResult")
  private fun createPersonFromFace(contentId: Int, name: String) {
    if (!networkHelper.isConnected()) {
      view?.showNoConnectionDialog(dismissListener)
      view?.resetEditor()
      return
    }
    val faceContent = findFaceContent(contentId) ?: return
    val request = PersonCreateRequest()
    request.setName(name)
    // The new person is built from the face id of the stored FaceContent, so the server links that
    // face to it.
    request.setFid(faceContent.faceId)

    val onCreatePerson: (Disposable) -> Unit = {
      view?.resetEditor()
      view?.updateFaceState(contentId, null, true)
    }
    networkHelper.addressStore.apiService
      .createPerson(request)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe(onCreatePerson)
      .subscribe(object : ResultCallback<PersonCreateResponse>() {
        override fun onSuccess(body: PersonCreateResponse) {
          view?.renameFaceView(contentId, name)
        }

        override fun onApiError(error: ApiError) {
          view?.updateFaceState(contentId, null, false)
          view?.showErrorDialog(dismissListener, error.toString())
        }
      })
  }

  /**
   * Zoom factor that makes the face height half the image width. Example: image 1000 wide and 800
   * high, height 2000 gives a face of 2000*800/10000 = 160 px, so the scale is 500/160 = 3.125.
   */
  fun getFaceScale(faceContent: FaceContent, imageHeight: Float, imageWidth: Float): Float {
    val faceScaleThreshold = 0.5f
    return ((imageWidth * faceScaleThreshold / (faceContent.height * imageHeight / 10000f)))
  }

  /**
   * The x value is the horizontal middle of the box, but y is its bottom edge (y + h), not its
   * vertical middle. Example: posx 1000 and width 2000 on a 1000 px wide image give x 100, w 200,
   * centerX 200.
   */
  fun getFaceCenter(faceContent: FaceContent, imageHeight: Float, imageWidth: Float): PointF {
    val x = faceContent.posx * imageWidth / 10000f
    val y = faceContent.posy * imageHeight / 10000f
    val h = faceContent.height * imageHeight / 10000f
    val w = faceContent.width * imageWidth / 10000f
    val centerX = x + w / 2
    val centerY = y + h
    return PointF(centerX, centerY)
  }

  /**
   * The query result, null when no Content has this id, is passed straight to ContentItem.
   */
  fun getContentWrapper(id: Int): ContentItem {
    val content = realm.where(Content::class.java)
      .equalTo("id", id)
      .findFirst()
    return ContentItem(content)
  }

  /**
   * Same conversion as getFaceCenter; offsetY shifts the box down in pixels, e.g. top 80 with
   * offsetY 20 gives 100.
   */
  fun getFaceRect(faceContent: FaceContent, imageHeight: Float, imageWidth: Float, offsetY: Int): RectF {
    val left = faceContent.posx * imageWidth / 10000f
    val top = faceContent.posy * imageHeight / 10000f
    val h = faceContent.height * imageHeight / 10000f
    val w = faceContent.width * imageWidth / 10000f
    return RectF(left, top + offsetY, left + w,
      top + h + offsetY)
  }

  /**
   * Throws a NullPointerException when no Person has this id, because of the !! operator.
   */
  fun getPersonName(personId: Int): String = realm.where(Person::class.java)
    .equalTo("id", personId)
    .findFirst()!!
    .name

  /**
   * Null means no view is attached. An empty string means the face content, its person id or the
   * person record was not found.
   */
  fun getFaceContentPersonName(faceContentId: Int): String? {
    if (!isViewAttached)
      return null
    return realm.where(FaceContent::class.java)
      .equalTo("id", faceContentId)
      .findFirst()
      ?.personId
      ?.let { realm.where(Person::class.java)
        .equalTo("id", it)
        .findFirst()?.name
      } ?: ""
  }

  /**
   * Returns a one-element list only when the selected face is linked (personId not 0), has status
   * 0 and its person has verified == 1. The element is an unmanaged copy made by copyFromRealm.
   */
  fun getVerifiedPersons(): List<Person> {
    val faceContent = findFaceContent(selectedContentId)
    val faceId = faceContent?.faceId ?: -1

    val face = realm.where(Face::class.java)
      .equalTo("id", faceId)
      .findFirst() ?: return emptyList()

    if (face.personId != 0 && face.status == 0) {
      val person = realm.where(Person::class.java).equalTo("id", face.personId).findFirst() ?: return emptyList()
      val isCheckedPerson = person.verified == 1
      if (isCheckedPerson) {
        return listOf(realm.copyFromRealm(person))
      }
    }
    return emptyList()
  }

  fun observeFaces(contentId: Int) {
    faces = realm.where(FaceContent::class.java)
      .equalTo("content_id", contentId)
      .findAll()

    // Only modified rows (changeSet.changes) reach the view; insertions and deletions are not
    // reported here.
    faces.addChangeListener { results, changeSet ->
      for (changeIndex in changeSet.changes) {
        val faceContent = results[changeIndex]
        if (faceContent != null) {
          view?.updateFaceState(faceContent.id, faceContent.personId, false)
        }
      }
    }
  }

  /**
   * With a face selected, names it after the clicked person; otherwise asks the view to build face
   * data for a new box and creates the face if data comes back.
   */
  override fun onItemClick(item: Person) {
    if (selectedContentId != -1)
      assignName(selectedContentId, item.name)
    else
      view.buildFaceData(item.name, item.id)?.let { createFace(it) }
  }

  fun showFaceDetails(faceId: Int) {
    // Unknown ids leave the previous selection untouched.
    val faceContent = findFaceContent(faceId) ?: return
    selectedContentId = faceId
    view?.onFaceSelected(faceContent)
  }

  fun searchPersons(name: String): List<Person> {
    // An empty query yields no results instead of every person.
    if (name.isEmpty()) return ArrayList()
    val persons = realm.where(Person::class.java)
      .beginGroup()
      .beginsWith("name", name, Case.INSENSITIVE)
      // Find person name start with ` ${name}` symbol
      // the person `A Sample Person` should be in search
      // if user search for `Sam`
      .or()
      .contains("name", " $name", Case.INSENSITIVE)
      .endGroup()
      .findAll()
    // Returns unmanaged copies of the case-insensitive matches.
    return realm.copyFromRealm(persons)
  }

  /**
   * An exact name match links the face to that person without renaming. With no match, a face
   * already linked to a status-0 person renames that person. Otherwise a new person is created.
   * Example: typing a name nobody has on an unlinked face creates a new person.
   */
  fun assignName(contentId: Int, name: String) {
    val foundPerson: Person? = findPersonByName(name)
    val linkedPersonId = findLinkedPersonId(contentId)

    if (foundPerson == null) {
      if (linkedPersonId != -1) {
        updatePersonFace(linkedPersonId, contentId, name)
      } else {
        createPersonFromFace(contentId, name)
      }
    } else {
      updatePersonFace(foundPerson.id, contentId)
    }
  }

  // Person id of the checked face in the given content, or -1
  private fun findLinkedPersonId(contentId: Int): Int {
    val content = realm.where(FaceContent::class.java)
      .equalTo("id", contentId)
      .findFirst()
    val face = realm.where(Face::class.java)
      .equalTo("id", content?.faceId)
      .findFirst()
    // The same linked-and-status-0 test used by getVerifiedPersons.
    if (
      (face != null)
      && (face.personId != 0)
      && (face.status == 0))
      return face.personId
    return -1
  }

  /**
   * Create new content face with user-entered name or linked person id
   * and wait for response from server with new face id
   */
  @SuppressLint("CheckResult")
  fun createFace(data: FaceContentData) {
    if (!networkHelper.isConnected()) {
      view?.showNoConnectionDialog(dismissListener)
      view?.resetEditor()
      return
    }
    val request = CreateFaceRequest()
    if (data.personId != null)
      request.setPersonId(data.personId)
    else
      request.setName(data.name)
    val faceContent = CreateFaceContent()
    faceContent.setContentId(view.contentId)
    // Pixels are converted to 1/10000 units and truncated; x 150 on a 600 px wide image becomes
    // 2500.
    faceContent.setPosX((data.x * 10000f / data.imageWidth).toInt())
    faceContent.setPosY((data.y * 10000f / data.imageHeight).toInt())
    faceContent.setWidth((data.width * 10000f / data.imageWidth).toInt())
    faceContent.setHeight((data.height * 10000f / data.imageHeight).toInt())
    request.setFaceContent(faceContent)

    // onFaceDataReady is called twice: here with the data as entered, and on success with the
    // server's faceContentId and personId.
    val onCreateFace: (Disposable) -> Unit = {
      view?.resetEditor()
      view?.onFaceDataReady(data)
    }
    networkHelper.addressStore.apiService
      .addFace(request)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe(onCreateFace)
      .subscribe(object : ResultCallback<CreateFaceResponse>() {
        override fun onSuccess(body: CreateFaceResponse) {
          view?.onFaceDataReady(data.copy(
            faceContentId = body.faceId,
            personId = body.personId
          ))
        }

        override fun onApiError(error: ApiError) {
          // -1 is passed because the face never received a server id.
          view?.updateFaceState(-1, null, false)
          view?.showErrorDialog(dismissListener, error.toString())
        }
      })
  }


  /**
   * Request server to delete content from person
   */
  @SuppressLint("CheckResult")
  fun removeFaceFromPerson(contentId: Int) {
    // Unlike the other requests, no editor is open here, so resetEditor is not called.
    if (!networkHelper.isConnected()) {
      view?.showNoConnectionDialog(dismissListener)
      return
    }
    val faceContent = findFaceContent(contentId) ?: return

    val onDelete: (Disposable) -> Unit = {
      view?.updateFaceState(contentId, null, true)
    }
    networkHelper.addressStore.apiService
      .removeContentFromPerson(faceContent.personId, mutableListOf(faceContent.contentId))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe(onDelete)
      .subscribe(object : ResultCallback<DeleteContentInPersonResponse>() {
        override fun onSuccess(body: DeleteContentInPersonResponse) {
          // A null isFaceRemoved counts as false, and the face stays shown with person id 0.
          if (body.isFaceRemoved == true) {
            view?.removeFaceView(contentId)
          } else {
            view?.updateFaceState(contentId, 0, false)
          }
        }

        override fun onApiError(error: ApiError) {
          view?.updateFaceState(contentId, null, false)
          view?.showErrorDialog(dismissListener, error.toString())
        }
      })
  }
}
