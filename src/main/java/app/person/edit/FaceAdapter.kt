/*
 * Shows a fixed list of Face items in a RecyclerView, using data binding for each row and Glide
 * for its image. onCreateViewHolder inflates a row binding. bind sets the face and the handler on
 * it, then loads the image from the encoded face id. The Glide listener switches the scale type:
 * CENTER when the error icon is shown, CENTER_CROP for a loaded image. Row ids come from face ids,
 * and updateFace redraws a row that it finds by equality.
 */
package app.person.edit

import com.bumptech.glide.request.target.Target
import actions.ActionHandler
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.elmera.android.R
import com.elmera.commons.database.model.Face
import app.databinding.ItemFaceBinding
import encoding.Encoder
import com.bumptech.glide.load.DataSource

class FaceAdapter(
    private val items: List<Face>,
    private val handler: ActionHandler<Face>,
    private val glideHelper: Encoder
) : RecyclerView.Adapter<FaceAdapter.FaceViewHolder>() {

    init {
        // Stable ids depend on getItemId returning a distinct id for each face, so faces that
        // share an id would be treated as the same row.
        setHasStableIds(true)
    }

    class FaceViewHolder(val binding: ItemFaceBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Face, handler: ActionHandler<Face>, glideHelper: Encoder) {
            binding.setFace(item)
            binding.setPresenter(handler)
            // Applies the new values at once rather than on the next frame, so a recycled row does
            // not keep showing the previous face's data.
            binding.executePendingBindings()

            // Loading into the view cancels any earlier request still aimed at this recycled view.
            Glide.with(binding.faceImage)
                .load(glideHelper.encode(item.id))
                .apply(
                    RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                        .priority(Priority.HIGH)
                        .error(R.drawable.ic_face_big)
                )
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        timber.log.Timber.Forest.e(
                            e,
                            "Failed to load face thumbnail: $model"
                        )
                        // Keep the fallback icon centered instead of cropped.
                        binding.faceImage.scaleType = ImageView.ScaleType.CENTER
                        // Returning false lets Glide go on to show the error drawable.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any?,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Restores cropping because a recycled view may still have CENTER from an
                        // earlier failed load.
                        binding.faceImage.scaleType = ImageView.ScaleType.CENTER_CROP
                        return false
                    }
                })
                .into(binding.faceImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaceViewHolder {
        val binding = ItemFaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FaceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FaceViewHolder, position: Int) {
        holder.bind(items[position], handler, glideHelper)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Two faces with the same id get the same stable id.
     */
    override fun getItemId(position: Int): Long = items[position].id.toLong()

    fun updateFace(item: Face) {
        // indexOf matches by equals, so the row is found only if an equal Face is in the list.
        notifyItemChanged(items.indexOf(item))
    }
}
