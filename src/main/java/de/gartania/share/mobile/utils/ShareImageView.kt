/*
 * Shows an image file in a zoomable image view and keeps its zoom state in step with a
 * ShareImageViewModel. Calling set stores the view model and lifecycle owner on the binding,
 * reports every scale change to the view model, and asks the view model's Picasso instance to load
 * the file into the image view. The load callback runs only after that. On success it enables the
 * view model's functions, passes the image view's scale limits to it, and subscribes to its
 * zoom-in and zoom-out events so they rescale the image. set must be called before anything
 * touches the lateinit view model.
 */
package de.gartania.share.mobile.utils

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.lifecycle.LifecycleOwner

import com.squareup.picasso.Callback

import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.viewmodel.ShareImageViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.databinding.ShareImageViewBinding

import java.io.File

class ShareImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated and attached to this layout during construction, so the child views exist before
     * set is called.
     */
    private val shareImageViewBinding = ShareImageViewBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var shareImageViewModel: ShareImageViewModel


    /**
     * Detaches observers from three view model streams; does nothing while the binding has no
     * lifecycle owner.
     */
    private fun removeObservers() {
        shareImageViewBinding.lifecycleOwner?.let {
            shareImageViewModel.enableAllFunctions.removeObservers(it)
            shareImageViewModel.zoomInEvent.removeObservers(it)
            shareImageViewModel.zoomOutEvent.removeObservers(it)
        }
    }


    private fun observeImageZoomLevel() {

        // The limits are read only after a successful load, so the view model gets the scale
        // bounds the image view actually uses.
        shareImageViewModel.setMaxZoomLevel(shareImageViewBinding.imageView.maximumScale)
        shareImageViewModel.setMinZoomLevel(shareImageViewBinding.imageView.minimumScale)


        shareImageViewBinding.lifecycleOwner?.let { lifecycleOwner ->
            shareImageViewModel.zoomInEvent.observe(lifecycleOwner, EventObserver{
                shareImageViewBinding.imageView.setScale(it, true)
            })

            shareImageViewModel.zoomOutEvent.observe(lifecycleOwner, EventObserver{
                shareImageViewBinding.imageView.setScale(it, true)
            })
        }
    }

    private fun setScreenSize() {
        val activity = context as Activity
        activity.windowManager.also {
            val size = Point()
            it.defaultDisplay.getSize(size)
        }
    }


    /**
     * Built fresh for each load; an error without an exception object is not reported to the view
     * model.
     */
    private fun getCallBack(): Callback {
        return object : Callback {
            override fun onSuccess() {
                shareImageViewModel.enableAllFunctions(true)
                setScreenSize()
                observeImageZoomLevel()
            }

            override fun onError(e: Exception?) {
                e?.let { shareImageViewModel.setError(it.message) }
            }
        }
    }

    /**
     * Set the view model, lifecycle owner and image file
     *
     * @param shareImageViewModel ShareImageViewModel
     * @param lifecycleOwner LifecycleOwner
     * @param file image file
     */
    fun set(shareImageViewModel: ShareImageViewModel, lifecycleOwner: LifecycleOwner, file: File) {
        // Must be assigned first, because the scale listener and the load callback below both
        // dereference this field.
        this.shareImageViewModel = shareImageViewModel
        shareImageViewBinding.lifecycleOwner = lifecycleOwner
        shareImageViewBinding.shareImageViewModel = shareImageViewModel

        // Sends the view's current absolute scale, not the scaleFactor argument of the callback.
        shareImageViewBinding.imageView.setOnScaleChangeListener { scaleFactor, focusX, focusY ->
            shareImageViewModel.setZoomLevel(shareImageViewBinding.imageView.scale)
        }

        // fit resizes the image to the view's measured bounds, so the load waits until the view is
        // laid out. centerInside keeps the whole image visible, and the document icon is shown if
        // loading fails.
        shareImageViewModel.picasso
            .load(file)
            .error(R.drawable.ic_document_image)
            .fit()
            .centerInside()
            .noFade()
            .into(
                shareImageViewBinding.imageView, getCallBack()
            )
    }

    private fun printLog(message: String){
    }
}
