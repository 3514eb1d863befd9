/*
 * Shows the picture of the workflow's current step in a plain ImageView whose bounds follow the
 * image's aspect ratio. Once the view exists, it observes the image view model and loads each
 * non-null file into the view with the workflow view model's Picasso instance. It then asks the
 * image view model to load the image for the current workflow, revision and step id.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import de.gartania.share.base.core.extensions.viewModelFactory
import de.gartania.share.base.viewmodel.ImageViewModel
import de.gartania.share.base.viewmodel.WorkflowViewModel

/** The picture of an instruction step of content type image. */
class ImageFragment : Fragment() {

    private val imageViewModel: ImageViewModel by viewModels { viewModelFactory }
    private val workflowViewModel: WorkflowViewModel by viewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(requireContext()).apply { adjustViewBounds = true }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageViewModel.image.observe(viewLifecycleOwner) { file -> file?.let { workflowViewModel.picasso.load(it).into(view as ImageView) } }
        // When no step is current, nothing is requested and the view stays empty.
        workflowViewModel.currentStep.value?.let {
            imageViewModel.loadImage(requireContext(), workflowViewModel.currentWorkflowId, workflowViewModel.currentWorkflowRevisionId, it.id)
        }
    }
}
