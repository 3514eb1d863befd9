/*
 * A relative layout that inflates a PDF viewer layout. set() binds a view model and lifecycle
 * owner to it and loads the given file with swipe paging and double-tap enabled.
 */
package de.gartania.share.mobile.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import de.gartania.share.base.viewmodel.SharePDFViewModel
import de.gartania.share.mobile.databinding.SharePdfViewBinding
import java.io.File

class SharePDFView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = SharePdfViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun set(sharePDFViewModel: SharePDFViewModel, lifecycleOwner: LifecycleOwner, file: File) {
        binding.sharePDFViewModel = sharePDFViewModel
        binding.lifecycleOwner = lifecycleOwner
        binding.pdfView.fromFile(file).enableSwipe(true).enableDoubletap(true).load()
        // Applies the view model and lifecycle owner at once, instead of waiting for the next
        // frame.
        binding.executePendingBindings()
    }
}
