/*
 * Shows a single ContentItem as a full photo, taken from its arguments bundle. with() builds it
 * and stores the item under ARG_CONTENT, so the fragment can be recreated from its arguments
 * alone.
 */
package com.elmera.app.ui.main.browse.persons.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.base.items.ContentItem
import app.databinding.FragmentFaceContentPreviewBinding
import app.util.ViewBindings

/**
 * One content of the face preview, shown whole.
 */
class FaceContentPreviewFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFaceContentPreviewBinding.inflate(inflater, container, false)
        // requireArguments throws if the fragment was built without arguments; a bundle without
        // the content key gives null, which is handed to loadPhotoDefault as it is.
        val item = requireArguments().getParcelable<ContentItem>(ARG_CONTENT)
        ViewBindings.loadPhotoDefault(binding.image, item, false)
        return binding.root
    }

    companion object {
        private const val ARG_CONTENT = "arg_content"

        @JvmStatic
        fun with(item: ContentItem): FaceContentPreviewFragment {
            val fragment = FaceContentPreviewFragment()
            fragment.arguments = bundleOf(ARG_CONTENT to item)
            return fragment
        }
    }
}
