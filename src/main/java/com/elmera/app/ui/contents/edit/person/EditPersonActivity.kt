/*
 * Shows one content image full screen and lets the user view, add, name and rename face markers
 * drawn over it. The content id comes from the launch intent; the presenter starts observing that
 * content's faces, and the image loads once the photo view has been laid out. Each gesture-state
 * reset recomputes the image area (contentHeight, contentWidth, topOffset) and then places a
 * FaceButtonView over every named face, so all overlay positions depend on that recalculation
 * having run. Tapping a face or pressing add on a drawn circle enters editing mode, which zooms
 * in, shows the keyboard and a person list filtered by the typed text. Submitting either names an
 * existing face (presenter.selectedContentId not -1) or creates a face from the drawn circle held
 * in selectedCircleView, and the presenter reports back through onFaceDataReady, removeFaceView,
 * renameFaceView and updateFaceState.
 */
package com.elmera.app.ui.contents.edit.person

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.base.view.BaseSyncActivity
import app.base.view.BasePresenter
import app.base.view.DismissListener
import com.elmera.android.R
import com.elmera.app.ui.gallery.ContentImageLoader
import com.elmera.app.widgets.dialogs.MonumentAlertDialog
import com.elmera.commons.database.model.FaceContent
import app.config.UserStatus
import app.databinding.ActivityEditPersonBindingBase
import face2.FaceButtonView
import javax.inject.Inject
import app.face.FaceContentData
import app.face.FacePersonPresenter
import app.face.FacePersonView
import app.face.PersonAdapter
import personedit.PersonEditViewModel
import app.util.KeyboardUtils
import app.util.NavigationBarHelper
import app.util.StatusBarUtils

/**
 * A full-screen activity for editing face content person associations on an image.
 *
 * Supports selecting a person name, drawing new face circles, and assigning them to detected faces.
 */
class EditPersonActivity : BaseSyncActivity<ActivityEditPersonBindingBase>(), FacePersonView, ContentImageLoader.LoadingListener {
    // Presenter: business logic
    @Inject lateinit var presenter: FacePersonPresenter

    // State manager: observable fields
    @Inject lateinit var viewModel: PersonEditViewModel

    /**
     * Only isEnabled() is read from this, once in onCreate, and copied into
     * viewModel.configEnabled.
     */
    @Inject
    lateinit var configurationManager: UserStatus

    /**
     * Created in onCreate; it receives either the verified persons or the search results for the
     * typed text.
     */
    private lateinit var adapter: PersonAdapter
    /**
     * Built in onCreate and first used in onResume, which runs after onCreate.
     */
    private lateinit var navBarUtil: NavigationBarHelper
    /**
     * The inflated add-face layout whose add button was pressed. It stays set until
     * onFaceDataReady replaces it with a face button. buildFaceData returns null while it is null,
     * and zoomToCircle needs it to be non-null.
     */
    private var selectedCircleView: View? = null
    /**
     * These three stay at -1 until updateViewportMetrics runs on the first gesture-state reset.
     * For example, a 1080x1920 view whose movement area starts at top 360 gives contentHeight
     * 1200, contentWidth 1080 and topOffset 360.
     */
    private var contentHeight = -1f
    private var contentWidth = -1f
    private var topOffset = -1
    /**
     * Set from the intent extra; it stays -1 when the extra is missing.
     */
    private var currentContentId = -1

    companion object {
        private const val EXTRA_CONTENT_ID = "content_id"

        /**
         * Creates an [Intent] to launch this activity for the specified [contentId].
         *
         * @param context the calling context
         * @param contentId the ID of the content to edit
         * @return an [Intent] pre-loaded with the content ID
         */
        fun createIntent(context: Context, contentId: Int): Intent {
            // The id is read back with getIntExtra in onCreate under the same key.
            return Intent(context, EditPersonActivity::class.java).apply {
                putExtra(EXTRA_CONTENT_ID, contentId)
            }
        }
    }


    /**
     * Hides the navigation bar and makes the status bar translucent.
     */
    fun setTranslucentNavigation() {
        // Runs on every onResume, so the bars are set again after returning from another screen.
        navBarUtil.hideStatusBarOnly()
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    override fun getLayoutResId(): Int = R.layout.activity_edit_person

    override fun getContentId(): Int {
        return currentContentId
    }

    fun setContentId(contentId: Int) {
        this.currentContentId = contentId
    }

    /**
     * Passing 0, 0 after finish turns off the exit animation, in line with the call in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        // A reported status bar height of 0 falls back to the default spacing, so the top bar is
        // never flush with the screen edge.
        val topPaddingPixels = if (statusBarHeight == 0) resources.getDimensionPixelSize(R.dimen.space_default) else statusBarHeight
        binding.topBar.setPadding(0, topPaddingPixels, 0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so the injected fields are already set when the
        // base class's onCreate runs.
        dagger.android.AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        overridePendingTransition(0, 0)

        binding.setPerson(this)

        binding.setModel(viewModel)
        // The user cannot zoom or rotate. The image moves only through animateStateTo in
        // applyZoomAndPan and resetEditor. Bounds stay disabled, except briefly inside
        // resetEditor.
        val photoSettings = binding.photoView.controller.getSettings()
        with(photoSettings) {
            setZoomEnabled(false)
            setRestrictRotation(false)
            setRotationEnabled(false)
            disableBounds()
        }
        setContentId(intent.getIntExtra(EXTRA_CONTENT_ID, -1))

        // The id must be set on the line above first, because getContentId just returns the stored
        // field.
        presenter.observeFaces(getContentId())

        adapter = PersonAdapter(presenter)
        binding.list.adapter = adapter

        val loader = ContentImageLoader(this)
        loader.setLoadingListener(this)
        // post delays loading until the photo view has been laid out and has a size to load into.
        binding.photoView.post {
            loader.loadContent(presenter.getContentWrapper(getContentId()), binding.photoView)
        }

        navBarUtil = NavigationBarHelper(this, null)

        val photoController = binding.photoView.controller
        photoController.addOnStateChangeListener(photoStateListener)
        // A confirmed tap is checked against each face button's facePosition rect, in the photo
        // view's coordinates. A hit calls updateStateIfPending(1) and a miss clears focus; a
        // button with no rect counts as a miss.
        photoController.setOnGesturesListener(object : com.alexvasilkov.gestures.GestureController.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
                for (child in binding.container.children) {
                    if (child is FaceButtonView) {
                        val inCircle = child.facePosition?.contains(event.x, event.y) ?: false
                        if (inCircle) {
                            child.updateStateIfPending(1)
                        } else {
                            child.clearFocus()
                        }
                    }
                }
                return true
            }

            // Returning true consumes double taps, so they never trigger any default double-tap
            // handling.
            override fun onDoubleTap(event: MotionEvent): Boolean {
                return true
            }
        })

        setupNameInput()
        viewModel.configEnabled.set(configurationManager.isEnabled())
    }

    override fun onDestroy() {
        // The viewport and input are reset before the base class tears down.
        resetEditor()
        super.onDestroy()
        binding.photoView.controller.removeOnStateChangeListener(photoStateListener)
    }

    override fun onResume() {
        super.onResume()
        setTranslucentNavigation()
    }

    /**
     * Reads the editing flag and then clears it. When not editing, the screen closes with a
     * result. When editing, an empty field resets the editor, and otherwise the trimmed name is
     * submitted.
     */
    override fun onSaveClicked() {
        val inputState = viewModel.editing
        val needsInput = inputState.get()
        inputState.set(false)
        if (!needsInput) {
            returnResult()
        } else {
            val text = binding.personNameInput.text
            if (text.isNullOrEmpty()) {
                resetEditor()
            } else {
                val personName = text.toString().trim()
                submitPersonName(personName)
            }
        }
    }

    /**
     * Converts the drawn circle into image-area coordinates. Its left is the view x plus the
     * circle's start margin, and its top is the view y plus the top margin minus topOffset. For
     * example, x 400 + 30 = 430 and y 900 + 30 − 360 = 570. Height is passed before width,
     * followed by the current content size.
     */
    override fun buildFaceData(personName: String, selectedPersonId: Int?): FaceContentData? {
        val selectedView = selectedCircleView ?: return null
        val circle = selectedView.requireViewById<View>(R.id.circle)
        val layoutParams = circle.layoutParams as ConstraintLayout.LayoutParams
        val centerX = selectedView.x + layoutParams.marginStart
        val centerY = selectedView.y + layoutParams.topMargin - topOffset
        val circleSize = layoutParams.height
        val circleWidth = layoutParams.width
        return FaceContentData(personName, selectedPersonId, null, centerX, centerY, circleSize, circleWidth, contentHeight, contentWidth)
    }

    /**
     * Handles two cases. If a drawn circle is pending, it is replaced by a face button with id -1
     * in state 3. Otherwise, every button with id -1 and state 3 takes the face content id from
     * data and moves to state 2.
     */
    override fun onFaceDataReady(data: FaceContentData) {
        val circle = selectedCircleView
        if (circle != null) {
            binding.container.removeView(circle)
            selectedCircleView = null
            val buttonParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            buttonParams.topMargin = topOffset
            val buttonView = FaceButtonView(this).apply {
                layoutParams = buttonParams
                // The button is centered horizontally on the circle and sits at its bottom edge.
                // For example, x 430 with width 200 gives button x 530.
                x = data.x + data.width / 2
                y = data.y + data.height
                handler = presenter
                faceContentId = -1
                personName = data.name
                state = 3
                // topOffset is added only to the bottom of the rect, matching the tap coordinates
                // checked in onSingleTapConfirmed.
                facePosition = RectF(data.x, data.y, data.x + data.width, data.y + data.height + topOffset)
            }
            binding.container.addView(buttonView)
        } else {
            for (child in binding.container.children) {
                if (child is FaceButtonView) {
                    if (child.faceContentId == -1) {
                        if (child.state == 3) {
                            val faceContentId = data.faceContentId
                            child.faceContentId = faceContentId!!
                            child.state = 2
                        }
                    }
                }
            }
        }
    }

    /**
     * Every face button with this id is removed from the overlay container.
     */
    override fun removeFaceView(faceContentId: Int) {
        for (child in binding.container.children) {
            if (child is FaceButtonView) {
                if (child.faceContentId == faceContentId) {
                    binding.container.removeView(child)
                }
            }
        }
    }

    /**
     * Every face button with this id shows the new name.
     */
    override fun renameFaceView(faceContentId: Int, newName: String) {
        for (child in binding.container.children) {
            if (child is FaceButtonView) {
                if (child.faceContentId == faceContentId) {
                    child.personName = newName
                }
            }
        }
    }

    override fun onCancelRequested() {
        resetEditor()
    }

    /**
     * Back returns the same result as pressing save while not editing.
     */
    override fun onBackPressed() {
        returnResult()
    }

    /**
     * Always reports RESULT_OK together with the content id, so the caller can refresh that
     * content.
     */
    private fun returnResult() {
        val returnIntent = Intent()
        returnIntent.putExtra("content_id_to_update", getContentId())
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Re-adds the face views when the gesture state is reset and shows them only
     * while the image is at its base zoom.
     */
    private val photoStateListener = object : com.alexvasilkov.gestures.GestureController.OnStateChangeListener {
        // The metrics have to be recomputed first, because addFaceViews positions buttons from
        // contentHeight, contentWidth and topOffset.
        override fun onStateReset(oldState: com.alexvasilkov.gestures.State, newState: com.alexvasilkov.gestures.State) {
            updateViewportMetrics()
            addFaceViews(presenter.faces)
        }

        // The zooms are compared at one decimal place by multiplying by 10 and truncating. For
        // example, 1.04 vs a fit zoom of 1.0 gives 10 == 10, so overlays are shown; 1.25 gives 12,
        // so they are hidden while zoomed in.
        override fun onStateChanged(state: com.alexvasilkov.gestures.State) {
            val currentZoom = (state.getZoom() * 10).toInt()
            val baseZoom = (binding.photoView.controller.getStateController().getFitZoom(state) * 10).toInt()
            setFaceViewsVisible(currentZoom == baseZoom)
        }
    }

    /**
     * Works on a copy of the current state: it zooms by a factor around the pivot, shifts only
     * horizontally by panX, and then animates to the result.
     */
    private fun applyZoomAndPan(newZoom: Float, toX: Float, toY: Float, panX: Float) {
        val position = binding.photoView.controller.getState().copy()
        position.zoomBy(newZoom, toX, toY)
        position.translateBy(panX, 0.0f)
        binding.photoView.controller.animateStateTo(position)
    }

    /**
     * Zooms and pans the image to center the face circle within its frame.
     *
     * @param targetLayoutParams layout parameters of the face circle
     */
    private fun zoomToCircle(targetLayoutParams: ConstraintLayout.LayoutParams) {
        // The pivot x is the circle's horizontal center and the pivot y is its bottom edge. The
        // zoom makes the circle half the view height: 1920 / 2 / 240 gives 4. panX moves the pivot
        // to the horizontal middle, so 540 − 700 gives −160.
        val selectedView = selectedCircleView!!
        val toX = selectedView.x + targetLayoutParams.marginStart + targetLayoutParams.width / 2
        val circleMiddle = selectedView.y + targetLayoutParams.topMargin + targetLayoutParams.height
        val zoom = binding.photoView.height.toFloat() / 2 / targetLayoutParams.height
        val panX = (contentWidth / 2) - toX
        applyZoomAndPan(zoom, toX, circleMiddle, panX)
    }

    /**
     * Zooms and pans the image to reveal a highlighted face circle.
     *
     * @param faceContent the [FaceContent] for the face to zoom to
     */
    private fun zoomToFace(faceContent: FaceContent) {
        // The presenter supplies the center and scale. The pivot's y is shifted by topOffset and
        // the pan recenters it horizontally, in the same way as zoomToCircle.
        val position = presenter.getFaceCenter(faceContent, contentHeight, contentWidth)
        val newZoom = presenter.getFaceScale(faceContent, contentHeight, binding.photoView.height.toFloat())
        val centerX = (contentWidth / 2) - position.x
        applyZoomAndPan(newZoom, position.x, position.y + topOffset, centerX)
    }

    /**
     * Toggles the visibility of all views overlaid on the image.
     *
     * Called when the zoom changes; the views are shown only at the base zoom.
     *
     * @param visible whether the overlaid views should be visible
     */
    private fun setFaceViewsVisible(visible: Boolean) {
        // Applies to every child of the container, including any add-face circle still being
        // drawn.
        binding.container.children.forEach { it.visibility = if (visible) View.VISIBLE else View.GONE }
    }

    /**
     * Sets up the name input field, action listener, and keyboard layout listener.
     * Also subscribes to the typed text to filter the person list.
     */
    @SuppressLint("CheckResult")
    private fun setupNameInput() {
        with(binding.personNameInput) {
            // The done action submits the text as typed. Unlike onSaveClicked, it neither trims
            // the text nor clears the editing flag.
            setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitPersonName(v.text.toString())
                    true
                } else {
                    false
                }
            }
            // Registers the activity as the input's listener.
            setListener(this@EditPersonActivity)
        }

        // Layout listener to shift the content upwards to make room for the keyboard.
        binding.container.viewTreeObserver.addOnGlobalLayoutListener {
            // heightDiff is the part of the root view hidden below the visible frame. For example,
            // a root of 2000 and a visible bottom of 1200 lifts the panel by 800 over 300 ms. This
            // runs on every layout pass.
            val r = Rect()
            window.decorView.getWindowVisibleDisplayFrame(r)
            val heightDiff = binding.container.rootView.height - r.bottom
            binding.inputPanel.animate().translationY(-heightDiff.toFloat()).setDuration(300).start()
        }

        // Bind text changes to search logic
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.personNameInput)
            .map { TextTrimmer(it) }
            .subscribe {
                // RxBinding emits the current text when subscribed. An empty trimmed query shows
                // all verified persons, and anything else shows the presenter's search results.
                if (it.length == 0) {
                    adapter.submitList(presenter.getVerifiedPersons())
                } else {
                    val persons = presenter.searchPersons(it)
                    adapter.submitList(persons)
                }
            }
    }

    /**
     * Trims the typed query before it is searched, so text made only of spaces counts as empty.
     */
    private object TextTrimmer : (CharSequence) -> String {
        override fun invoke(charSequence: CharSequence): String {
            val trimmedNameString = charSequence.toString().trim()
            return trimmedNameString
        }
    }

    /**
     * Enters the name input mode for the selected face.
     */
    override fun onFaceSelected(faceContent: FaceContent) {
        // Zooms to the tapped face, turns on editing mode and shows the full verified list. The
        // same steps run in showNameInput, but there the zoom targets the drawn circle.
        binding.personNameInput.requestFocus()
        KeyboardUtils.showKeyboardDelayed(binding.personNameInput)
        zoomToFace(faceContent)
        viewModel.editing.set(true)
        adapter.submitList(presenter.getVerifiedPersons())
    }

    /**
     * Updates the state of a face annotation circle in response to user interaction.
     *
     * @param faceContentId the face content ID to update, or -1 for a new face
     * @param personId the person whose name is shown, 0 to clear the name
     * @param isNewFace when `true`, the first matching view is put into state 3
     */
    override fun updateFaceState(faceContentId: Int, personId: Int?, isNewFace: Boolean) {
        // Updates every matching button, except when isNewFace is true: then only the first match
        // is set to state 3 before returning. Otherwise a non-null personId sets the name (0
        // clears it), and a null personId picks state 2 or 0 depending on whether a name is shown.
        val children = binding.container.children
        for (child in children) {
            if (child is FaceButtonView) {
                if (child.faceContentId == faceContentId) {
                    if (isNewFace) {
                        child.state = 3
                        return
                    } else if (personId != null) {
                        child.personName = if (personId != 0) presenter.getPersonName(personId) else ""
                    } else {
                        child.state = if (child.personName.isNotEmpty()) 2 else 0
                    }
                }
            }
        }
    }

    /**
     * Assigns the typed name to the selected face or creates a face from the drawn circle;
     * an empty name resets the editor.
     */
    private fun submitPersonName(personName: String) {
        // A selected existing face takes the name. Otherwise a face is built from the drawn
        // circle, and nothing happens if no circle was selected.
        if (personName.length > 0) {
            if (presenter.selectedContentId != -1) {
                val selectedContentId = presenter.selectedContentId
                presenter.assignName(selectedContentId, personName)
            } else {
                val data = buildFaceData(personName, null)
                if (data != null) presenter.createFace(data)
            }
        } else {
            resetEditor()
        }
    }

    /**
     * Recalculates the image area inside the view from the current gesture state.
     */
    private fun updateViewportMetrics() {
        // The movement area's top is taken as the empty band above the image and assumed to be
        // equal below it, hence the subtraction of twice rect.top.
        val rect = RectF()
        val state = binding.photoView.controller.getState()
        binding.photoView.controller.getStateController().getMovementArea(state, rect)
        contentHeight = binding.photoView.height - rect.top * 2
        contentWidth = binding.photoView.width.toFloat()
        topOffset = rect.top.toInt()
    }

    /**
     * Places a [FaceButtonView] over each detected face that has a person name.
     */
    private fun addFaceViews(faces: List<FaceContent>) {
        // Faces without a person name are skipped. The -2 values are WRAP_CONTENT, and topOffset
        // becomes a top margin while x and y come from the presenter.
        for (faceContent in faces) {
            val personName = presenter.getFaceContentPersonName(faceContent.id) ?: continue
            val rawCenter = presenter.getFaceCenter(faceContent, contentHeight, contentWidth)
            val buttonParams = LinearLayout.LayoutParams(-2, -2)
            buttonParams.topMargin = topOffset
            val faceButton = FaceButtonView(this)
            with(faceButton) {
                layoutParams = buttonParams
                x = rawCenter.x
                y = rawCenter.y
                handler = presenter
                faceContentId = faceContent.id
                this.personName = personName
                facePosition = presenter.getFaceRect(faceContent, contentHeight, contentWidth, topOffset)
            }
            binding.container.addView(faceButton)
        }
    }

    /**
     * Adds a draggable face annotation circle at the center of the image.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun addFaceCircle() {
        // The layout is inflated without attaching and then added with FrameLayout params, so its
        // vertical position is the top margin plus y.
        val faceAddView = layoutInflater.inflate(R.layout.layout_add_face, binding.container, false) as View
        val circleView = faceAddView.requireViewById<View>(R.id.circle)
        val circleParams = circleView.layoutParams as ConstraintLayout.LayoutParams
        val cancelButton = faceAddView.requireViewById<View>(R.id.cancel)
        val addButton = faceAddView.requireViewById<View>(R.id.add)
        val resizeButton = faceAddView.requireViewById<View>(R.id.resize)
        val resizeParams = resizeButton.layoutParams as ConstraintLayout.LayoutParams
        val circleRadius = resources.getDimensionPixelSize(R.dimen.face_circle_size) / 2
        val totalRadius = resources.getDimensionPixelSize(R.dimen.face_circle_margin) + circleRadius
        val layoutParams = FrameLayout.LayoutParams(-2, -2)
        layoutParams.topMargin = topOffset
        // This centers the circle in the image area. For example, a radius of 100 plus a margin of
        // 30 gives 130, so x = 540 − 130 = 410 for a width of 1080.
        faceAddView.x = (contentWidth / 2) - totalRadius
        faceAddView.y = (contentHeight / 2) - totalRadius
        binding.container.addView(faceAddView, layoutParams)
        val touchResizeSize = resources.getDimensionPixelSize(R.dimen.face_circle_button_size) / 2
        val angleRadians = Math.toRadians(45.0)
        val cosAngle = Math.cos(angleRadians)
        val sinAngle = Math.sin(angleRadians)
        // Place the resize handle on the circle's edge at 45 degrees.
        resizeParams.setMarginStart(((circleRadius + circleRadius * cosAngle) - touchResizeSize).toInt())
        resizeParams.topMargin = ((circleRadius + circleRadius * sinAngle) - touchResizeSize).toInt()
        resizeButton.setLayoutParams(resizeParams)
        var touchMovePrevX = 0f
        var touchMovePrevY = 0f
        // Moves the view by the change in raw coordinates, clamped horizontally so the circle's
        // left edge stays at 0 or more. Vertically, the circle is kept between the top of the
        // image area and its bottom edge.
        faceAddView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchMovePrevX = event.rawX
                        touchMovePrevY = event.rawY
                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        var targetX = view.x + event.rawX - touchMovePrevX
                        var targetY = view.y + event.rawY - touchMovePrevY
                        val minX = -circleParams.marginStart.toFloat()
                        val maxX = binding.photoView.width - view.width
                        val minY = topOffset - circleParams.topMargin
                        val maxY = (topOffset + contentHeight) - circleParams.height - circleParams.topMargin
                        if (targetX < minX) { targetX = minX } else if (targetX > maxX) { targetX = maxX.toFloat() }
                        if (targetY < minY) { targetY = minY.toFloat() } else if (targetY > maxY) { targetY = maxY }
                        view.x = targetX
                        view.y = targetY
                        touchMovePrevX = event.rawX
                        touchMovePrevY = event.rawY
                        return true
                    }
                    else -> return false
                }
            }
        })

        // Discards the drawn circle. selectedCircleView is not involved here.
        cancelButton.setOnClickListener {
            binding.container.removeView(faceAddView)
        }

        // The circle is stored first, because showNameInput and a later buildFaceData read it.
        addButton.setOnClickListener {
            selectedCircleView = faceAddView
            showNameInput(circleParams)
        }

        var touchResizePrevX = 0f
        var touchResizePrevY = 0f
        // Resizing by dragging the handle: the size changes by the drag distance, and the change
        // is kept only while the new size stays above the default diameter and below the view
        // width.
        resizeButton.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchResizePrevX = event.rawX
                    touchResizePrevY = event.rawY
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    val deltaX = event.rawX - touchResizePrevX
                    val deltaY = event.rawY - touchResizePrevY
                    // Dragging down-right grows the circle, any other direction shrinks it.
                    val sign = if (deltaX > 0.0f && deltaY > 0.0f) 1 else -1
                    val signedResizeValue = Math.hypot(deltaX.toDouble(), deltaY.toDouble()).toFloat() * sign
                    val newSize = circleParams.height + signedResizeValue
                    if (newSize > circleRadius * 2 && newSize < binding.photoView.width) {
                        // Moving the view back by half the change keeps the circle's center fixed.
                        // For example, a drag of (30, 40) grows it by 50, from 200 to 250, and
                        // shifts x and y by −25.
                        val sizeDelta = signedResizeValue.toInt()
                        circleParams.height += sizeDelta
                        circleParams.width += sizeDelta
                        circleView.layoutParams = circleParams
                        val halfResize = signedResizeValue / 2
                        faceAddView.x = faceAddView.x - halfResize
                        faceAddView.y = faceAddView.y - halfResize
                        val halfSize = (newSize / 2).toDouble()
                        resizeParams.setMarginStart((halfSize * cosAngle + halfSize - touchResizeSize).toInt())
                        resizeParams.topMargin = (halfSize + halfSize * sinAngle - touchResizeSize).toInt()
                        resizeButton.layoutParams = resizeParams
                    }
                    // The previous point is updated even when a change was rejected, so rejected
                    // movement is not carried into the next event.
                    touchResizePrevX = event.rawX
                    touchResizePrevY = event.rawY
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Transitions the UI into text-input mode: focuses the name field,
     * shows the keyboard, zooms to the circle, and shows the full person list.
     *
     * @param circleLayoutParams layout parameters of the selected face circle
     */
    private fun showNameInput(circleLayoutParams: ConstraintLayout.LayoutParams) {
        binding.personNameInput.requestFocus()
        KeyboardUtils.showKeyboardDelayed(binding.personNameInput)
        zoomToCircle(circleLayoutParams)
        viewModel.editing.set(true)
        adapter.submitList(presenter.getVerifiedPersons())
    }

    /**
     * Cancels the editing session: restores the viewport to its original state,
     * hides the keyboard, and clears the name field.
     */
    override fun resetEditor() {
        // Clearing selectedContentId makes the next submission go down the drawn-circle path
        // unless another face is selected.
        viewModel.editing.set(false)
        val position = binding.photoView.controller.getState().copy()
        val settings = binding.photoView.controller.getSettings()
        settings.enableBounds()
        val zoom = binding.photoView.controller.getStateController().getFitZoom(position)
        // The viewport returns to the base zoom with no offset. enableBounds and disableBounds
        // enclose the change.
        position.zoomTo(zoom, 0.0f, 0.0f)
        binding.photoView.controller.animateStateTo(position)
        settings.disableBounds()
        // Clearing the text also makes the text-change subscription show the full verified list
        // again.
        binding.personNameInput.text?.clear()
        KeyboardUtils.hideKeyboard(binding.personNameInput)
        presenter.selectedContentId = -1
    }

    override fun showLoading() {
        binding.loading.show()
    }

    override fun hideLoading() {
        binding.loading.hide()
    }

    override fun getPresenter(): BasePresenter<*> {
        return this.presenter
    }

    /**
     * The dismiss callback is forwarded to the listener given by the caller.
     */
    override fun showErrorDialog(listener: DismissListener, message: String) {
        MonumentAlertDialog.Builder(this, "api_error")
            .setTitle(message)
            .setPositiveText(R.string.generic_ok)
            .setDismissListener { listener.onDismiss() }
            .show(this)
    }

    /**
     * Uses its own dialog tag, separate from the one used for API errors.
     */
    override fun showNoConnectionDialog(listener: DismissListener) {
        MonumentAlertDialog.Builder(this, "no_connection")
            .setTitle(R.string.internet_required_description)
            .setPositiveText(R.string.generic_ok)
            .setDismissListener { listener.onDismiss() }
            .show(this)
    }

    /** An error dialog of the editor was closed: the editing session ends. */
    override fun onDismissed() {
        resetEditor()
    }
}
