/*
 * Static setters for layout attributes: each one takes the target view plus bound values and
 * applies them. Several of them skip the work while a needed value is null. setContactListView
 * wires a contact list only once per view instance, tracked in a weak map, so a rebinding after a
 * bound value changes does not build the list again.
 */
package de.gartania.share.mobile.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.textfield.TextInputLayout
import de.gartania.share.base.data.room.entity.ContentType
import de.gartania.share.base.data.room.entity.DocumentEntity
import de.gartania.share.base.utility.getContentResIcon
import de.gartania.share.base.viewmodel.AuthViewModel
import de.gartania.share.base.viewmodel.ContactViewModel
import de.gartania.share.base.viewmodel.ListViewModel
import de.gartania.share.base.viewmodel.NotificationViewModel
import de.gartania.share.base.viewmodel.ShareScannerViewModel
import de.gartania.share.base.webrtc.MainPeerSurfaceViewRenderer
import de.gartania.share.mobile.listviews.ContactListView
import java.util.WeakHashMap

/**
 * Binding adapters called by the binding classes.
 */
object DataBindingAdapters {
    /**
     * Weak keys let a contact list view be garbage-collected once nothing else holds it, while the
     * entry marks the view as set up for as long as it lives.
     */
    private val createdContactLists = WeakHashMap<ContactListView, Boolean>()

    @JvmStatic
    fun setContactListView(
        view: ContactListView, lifecycleOwner: LifecycleOwner?, configuration: ContactListView.ContactListConfiguration?,
        listViewModel: ListViewModel?, contactViewModel: ContactViewModel?, notificationViewModel: NotificationViewModel?,
        authViewModel: AuthViewModel?, filterMySelf: Boolean
    ) {
        // Returns until every dependency is bound, so the list is built by the first binding pass
        // that has all of them and never again for the same view.
        if (lifecycleOwner == null || configuration == null || listViewModel == null || contactViewModel == null ||
            notificationViewModel == null || authViewModel == null || createdContactLists.containsKey(view)
        ) return
        createdContactLists[view] = true
        view.setLifecycleOwner(lifecycleOwner)
        view.setListViewModel(listViewModel)
        view.setContactViewModel(contactViewModel)
            .setAuthViewModel(authViewModel)
            .setNotificationViewModel(notificationViewModel)
            .setConfiguration(configuration)
            .setFilterMySelf(filterMySelf)
            .create()
    }

    /** Width in dp. */
    @JvmStatic
    fun setCustomLayoutWidth(view: View, width: Int) {
        // For example, a width of 100 at density 2.5 gives 250 px. The system's display density is
        // used, not the view's own resources.
        view.layoutParams = view.layoutParams.apply { this.width = (width * Resources.getSystem().displayMetrics.density).toInt() }
    }

    @JvmStatic
    fun setDocumentIcon(view: ImageView, document: DocumentEntity?) {
        if (document == null) return
        // A document without a type shows the UNKNOWN icon.
        view.setImageResource(getContentResIcon(document.type ?: ContentType.UNKNOWN))
    }

    @JvmStatic
    fun setError(view: TextInputLayout, error: String?) {
        view.error = error
    }

    @JvmStatic
    fun setImageBitmap(view: ImageView, bitmap: Bitmap?) {
        view.setImageBitmap(bitmap)
    }

    @JvmStatic
    fun setImageDrawable(view: ImageView, drawable: Drawable?) {
        view.setImageDrawable(drawable)
    }

    @JvmStatic
    fun setImageResource(view: ImageView, resource: Int) {
        view.setImageResource(resource)
    }

    /** The space takes the place of the menu buttons that are not shown. */
    @JvmStatic
    fun setMenuSpace(view: Space, emptyButtonCount: Int) {
        (view.layoutParams as? LinearLayout.LayoutParams)?.let {
            // Negative counts are clamped to 0. For example, 2 hidden buttons give weight 2, so
            // the space takes the share of two weight-1 buttons.
            it.weight = emptyButtonCount.coerceAtLeast(0).toFloat()
            view.layoutParams = it
        }
    }

    @JvmStatic
    fun setShareScannerView(view: ShareScannerView, lifecycleOwner: LifecycleOwner?, shareScannerViewModel: ShareScannerViewModel?, authViewModel: AuthViewModel?) {
        // The scanner view is set up only once all three values are bound; until then the call
        // does nothing.
        if (lifecycleOwner != null && shareScannerViewModel != null && authViewModel != null) view.set(lifecycleOwner, shareScannerViewModel, authViewModel)
    }

    /** The frozen picture of the call, shown over the renderer. */
    @JvmStatic
    fun setZoomImageBitmap(view: AnnotatablePhotoView, bitmap: Bitmap?, renderer: MainPeerSurfaceViewRenderer?) {
        view.setImageBitmap(bitmap)
    }
}
