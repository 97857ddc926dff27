/*
 * Shows a fixed list of changelog features in a RecyclerView, inflating one data-bound row per
 * feature and handing each row its feature through the binding's item variable.
 */
package changelog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemChangelogBinding
import com.elmera.android.R

class FeatureAdapter(private val features: List<WhatsNew.Feature>) : RecyclerView.Adapter<FeatureAdapter.FeatureViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureAdapter.FeatureViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because the RecyclerView adds the row to itself.
        val binding = DataBindingUtil.inflate<ItemChangelogBinding>(layoutInflater, R.layout.item_changelog, parent, false)
        return FeatureViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        holder.bind(features[position])
    }

    override fun getItemCount(): Int {
        return features.size
    }

    inner class FeatureViewHolder(private val binding: ItemChangelogBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(feature: WhatsNew.Feature) {
            binding.setItem(feature)
            // Applies the new item now rather than on the next frame, so a recycled row never
            // briefly shows its previous feature.
            binding.executePendingBindings()
        }
    }

}
