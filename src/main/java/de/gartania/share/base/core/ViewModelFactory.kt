/*
 * Supplies view models to the Android ViewModelProvider, returning a shared singleton for some
 * types, a new object for others, and for the rest an instance cached in a per-type map under an
 * integer key. The companion object holds those singletons and maps, along with the current
 * workflow, call, file and product ids. Setting the workflow or call id first records the id, then
 * throws away the video, image, call and photo-feedback caches. create matches the requested
 * class, and map-backed types go through getViewModelInstance, which picks the key from the
 * current ids or from the factory's key. All companion state is static, so every factory instance
 * reads and fills the same caches.
 */
package de.gartania.share.base.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import de.gartania.share.base.fileManagement.FileViewModel
import de.gartania.share.base.viewmodel.AuthViewModel
import de.gartania.share.base.viewmodel.CallViewModel
import de.gartania.share.base.viewmodel.CallsTimelineViewModel
import de.gartania.share.base.viewmodel.CasesViewModel
import de.gartania.share.base.viewmodel.ChatsViewModel
import de.gartania.share.base.viewmodel.ChoiceFeedbackViewModel
import de.gartania.share.base.viewmodel.ContactViewModel
import de.gartania.share.base.viewmodel.ImageViewModel
import de.gartania.share.base.viewmodel.LicensesViewModel
import de.gartania.share.base.viewmodel.ListViewModel
import de.gartania.share.base.viewmodel.MenuViewModelLeft
import de.gartania.share.base.viewmodel.MenuViewModelRight
import de.gartania.share.base.viewmodel.NotificationViewModel
import de.gartania.share.base.viewmodel.PDFViewModel
import de.gartania.share.base.viewmodel.PermissionsViewModel
import de.gartania.share.base.viewmodel.PhotoFeedbackViewModel
import de.gartania.share.base.viewmodel.ProductsViewModel
import de.gartania.share.base.viewmodel.RecordVideoViewModel
import de.gartania.share.base.viewmodel.ResetPasswordViewModel
import de.gartania.share.base.viewmodel.SettingsViewModel
import de.gartania.share.base.viewmodel.ShareImageViewModel
import de.gartania.share.base.viewmodel.SharePDFViewModel
import de.gartania.share.base.viewmodel.ShareScannerViewModel
import de.gartania.share.base.viewmodel.ShareVideoViewModel
import de.gartania.share.base.viewmodel.TakePhotoViewModel
import de.gartania.share.base.viewmodel.TextFeedbackViewModel
import de.gartania.share.base.viewmodel.TextViewModel
import de.gartania.share.base.viewmodel.UpdateViewModel
import de.gartania.share.base.viewmodel.VideoPlayerViewModel
import de.gartania.share.base.viewmodel.WaitingRoomViewModel
import de.gartania.share.base.viewmodel.WorkflowDescriptionViewModel
import de.gartania.share.base.viewmodel.WorkflowViewModel

/**
 * key is the map key for map-backed types that getViewModelInstance does not override:
 * VideoPlayer, Image, PhotoFeedback, PDF, TextFeedback, Text, Cases and MenuViewModelRight. Two
 * factories built with key 3 get the same ImageViewModel, and one built with key 4 gets a
 * different one.
 */
class ViewModelFactory(var key : Int = 0): ViewModelProvider.NewInstanceFactory(){
    
    /**
     * Every value here is held in a static field, so the same object can be handed to several
     * lifecycle owners at once.
     */
    companion object{
        var MENU_VIEW_MODEL_LEFT = MenuViewModelLeft()
        /**
         * MenuViewModelRight instances are keyed by the factory key and are never reset.
         */
        var MENU_VIEW_MODEL_RIGHT = mutableMapOf<Int, MenuViewModelRight>()
        var WORKFLOW_DESCRIPTION_MODEL = WorkflowDescriptionViewModel()
        var VIDEOPLAYER_MODEL = mutableMapOf<Int, VideoPlayerViewModel>()
        var IMAGE_MODEL = mutableMapOf<Int, ImageViewModel>()
        var PHOTO_FEEDBACK_MODEL = mutableMapOf<Int, PhotoFeedbackViewModel>()
        var PDF_MODEL = mutableMapOf<Int, PDFViewModel>()
        var WORKFLOW_MODEL = mutableMapOf<Int, WorkflowViewModel>()
        var CHOICE_MODEL = ChoiceFeedbackViewModel()
        var TEXT_FEEDBACK_MODEL = mutableMapOf<Int, TextFeedbackViewModel>()
        var TEXT_MODEL = mutableMapOf<Int, TextViewModel>()
        /**
         * Keyed by currentCallId and replaced by both reset functions.
         */
        var CALL_MODEL = mutableMapOf<Int, CallViewModel>()
        var CASES_MODEL = mutableMapOf<Int, CasesViewModel>()
        var UPDATE_MODEL = UpdateViewModel()
        var AUTH_MODEL = AuthViewModel()
        var PRODUCTS_MODEL = ProductsViewModel()
        var NOTIFICATION_MODEL = NotificationViewModel()
        var LIST_VIEW_MODEL = ListViewModel()
        /**
         * The three share maps are keyed by currentFileId and are never reset in this file.
         */
        var SHARE_VIDEO_VIEW_MODEL = mutableMapOf<Int, ShareVideoViewModel>()
        var SHARE_PDF_VIEW_MODEL = mutableMapOf<Int, SharePDFViewModel>()
        var SHARE_IMAGE_VIEW_MODEL = mutableMapOf<Int, ShareImageViewModel>()
        var TAKE_PHOTO_VIEW_MODEL = TakePhotoViewModel()
        var RECORD_VIDEO_VIEW_MODEL = RecordVideoViewModel()
        var SHARE_SCANNER_VIEW_MODEL = ShareScannerViewModel()

        /**
         * A null id is looked up as key 0, so null and 0 share one WorkflowViewModel.
         */
        private var currentWorkflowId: Int? = 0
        private var currentCallId : Int = 0
        private var currentProductId : Int = 0
        private var currentFileId : Int = 0

        /**
         * Drops only the call cache, unlike setCurrentCallId, which also drops the video, image
         * and photo-feedback caches.
         */
        fun resetCallViewModel() {
            currentCallId = 0
            CALL_MODEL = mutableMapOf()
        }

        /**
         * Each map is replaced by a new empty map rather than cleared, so view models already
         * handed out keep working, but create will not return them again. The workflow, text, PDF,
         * cases and share maps are kept.
         */
        fun resetViewmodels() {
            VIDEOPLAYER_MODEL = mutableMapOf()
            IMAGE_MODEL = mutableMapOf()
            CALL_MODEL = mutableMapOf()
            // Only photo-feedback models get deleteCache before they are dropped; the other
            // dropped models get no call.
            for ((key, viewmodel) in PHOTO_FEEDBACK_MODEL) {
                viewmodel.deleteCache()
            }
            PHOTO_FEEDBACK_MODEL = mutableMapOf()
        }

        /**
         * Resets even when the id is unchanged. Calling this with 5 twice still discards the
         * cached video, image, call and photo-feedback models. WORKFLOW_MODEL itself is kept, so
         * returning to workflow 5 yields the same WorkflowViewModel.
         */
        fun setCurrentWorkflowId(wflId: Int?) {
            currentWorkflowId = wflId
            resetViewmodels()
        }

        /**
         * The id is stored before the reset. The call map is then emptied, so the next
         * CallViewModel request for this id builds a new instance.
         */
        fun setCurrentCallId(clId: Int) {
            currentCallId = clId
            resetViewmodels();
        }

        /**
         * No reset here, so share models survive a file switch. Moving from file 7 to 8 and back
         * returns the same ShareImageViewModel for 7.
         */
        fun setCurrentFileId(clId: Int) {
            currentFileId = clId
        }

        fun setCurrentProductId(pdId: Int) {
            currentProductId = pdId
        }
    }

    /**
     * Branches are tried in order. isAssignableFrom is true when the listed class equals
     * modelClass or extends it, so a request for a shared supertype (for example ViewModel itself)
     * matches the first branch, ContactViewModel. The result goes through an unchecked cast to T,
     * and a class with no branch throws IllegalArgumentException.
     */
    override fun <T: ViewModel> create (modelClass: Class<T>): T {
        return when {
            // A new object on each call; any reuse comes from the provider's own store.
            modelClass.isAssignableFrom(ContactViewModel::class.java) -> ContactViewModel()
            // The same singleton is returned to every caller, so its state is shared between
            // screens.
            modelClass.isAssignableFrom(ProductsViewModel::class.java) -> PRODUCTS_MODEL
            modelClass.isAssignableFrom(WorkflowDescriptionViewModel::class.java) -> WORKFLOW_DESCRIPTION_MODEL
            modelClass.isAssignableFrom(AuthViewModel::class.java) -> AUTH_MODEL
            // Map-backed: the instance depends on the key that getViewModelInstance chooses.
            modelClass.isAssignableFrom(TextFeedbackViewModel::class.java) -> TEXT_FEEDBACK_MODEL.getViewModelInstance()
            modelClass.isAssignableFrom(ChoiceFeedbackViewModel::class.java) -> CHOICE_MODEL
            modelClass.isAssignableFrom(ResetPasswordViewModel::class.java) -> ResetPasswordViewModel()
            modelClass.isAssignableFrom(UpdateViewModel::class.java) -> UPDATE_MODEL
            modelClass.isAssignableFrom(WorkflowViewModel::class.java) -> WORKFLOW_MODEL.getViewModelInstance()
            modelClass.isAssignableFrom(PDFViewModel::class.java) -> PDF_MODEL.getViewModelInstance()
            modelClass.isAssignableFrom(CallViewModel::class.java) -> CALL_MODEL.getViewModelInstance()
            modelClass.isAssignableFrom(VideoPlayerViewModel::class.java) -> VIDEOPLAYER_MODEL.getViewModelInstance()
            modelClass.isAssignableFrom(PhotoFeedbackViewModel::class.java) -> PHOTO_FEEDBACK_MODEL.getViewModelInstance()
            modelClass.isAssignableFrom(ImageViewModel::class.java) -> IMAGE_MODEL.getViewModelInstance()
            modelClass.isAssignableFrom(MenuViewModelLeft::class.java) -> MENU_VIEW_MODEL_LEFT
            modelClass.isAssignableFrom(MenuViewModelRight::class.java) -> MENU_VIEW_MODEL_RIGHT.getViewModelInstance()
            modelClass.isAssignableFrom(TextViewModel::class.java) -> TEXT_MODEL.getViewModelInstance()
            modelClass.isAssignableFrom(LicensesViewModel::class.java) -> LicensesViewModel()
            modelClass.isAssignableFrom(CasesViewModel::class.java) -> CASES_MODEL.getViewModelInstance()
            modelClass.isAssignableFrom(PermissionsViewModel::class.java) -> PermissionsViewModel()
            modelClass.isAssignableFrom(WaitingRoomViewModel::class.java) -> WaitingRoomViewModel()
            modelClass.isAssignableFrom(CallsTimelineViewModel::class.java) -> CallsTimelineViewModel()
            modelClass.isAssignableFrom(ChatsViewModel::class.java) -> ChatsViewModel()
            modelClass.isAssignableFrom(FileViewModel::class.java) -> FileViewModel()
            modelClass.isAssignableFrom(ShareVideoViewModel::class.java) -> SHARE_VIDEO_VIEW_MODEL.getViewModelInstance()
            modelClass.isAssignableFrom(ShareImageViewModel::class.java) -> SHARE_IMAGE_VIEW_MODEL.getViewModelInstance()
            modelClass.isAssignableFrom(SharePDFViewModel::class.java) -> SHARE_PDF_VIEW_MODEL.getViewModelInstance()
            modelClass.isAssignableFrom(NotificationViewModel::class.java) -> NOTIFICATION_MODEL
            modelClass.isAssignableFrom(ListViewModel::class.java) -> LIST_VIEW_MODEL
            modelClass.isAssignableFrom(SettingsViewModel::class.java) -> SettingsViewModel()
            modelClass.isAssignableFrom(TakePhotoViewModel::class.java) -> TAKE_PHOTO_VIEW_MODEL
            modelClass.isAssignableFrom(RecordVideoViewModel::class.java) -> RECORD_VIDEO_VIEW_MODEL
            modelClass.isAssignableFrom(ShareScannerViewModel::class.java) -> SHARE_SCANNER_VIEW_MODEL
            else -> throw IllegalArgumentException("Unknown ViewModel class: "+ modelClass.name)
        } as T
    }


    // Picks the key for the view model type and returns the instance stored under it, creating it on first use
    private inline fun <reified T: Any> MutableMap<Int, T>.getViewModelInstance (): T{
        // The current id is used for this lookup only; the factory's own key field is left as it
        // is. Types not listed here use the factory's key.
        var lookupKey = key
        // Comparison is on the exact KClass, so a subclass of a listed type would keep the factory
        // key.
        when (T::class) {
            WorkflowViewModel::class -> lookupKey = currentWorkflowId?:0
            CallViewModel::class -> lookupKey = currentCallId
            ShareVideoViewModel::class -> lookupKey = currentFileId
            ShareImageViewModel::class -> lookupKey = currentFileId
            SharePDFViewModel::class -> lookupKey = currentFileId
        }
        
        // Missing entries are built by reflection, which needs a no-argument constructor; if the
        // constructor throws, the exception reaches create. With key 0, the first call stores a
        // new instance and later calls return that same one.
        if (!containsKey(lookupKey)){
            put(lookupKey, T::class.java.newInstance())
        }
        // getValue cannot miss here, because the key was filled just above if it was absent.
        return getValue(lookupKey)
    }


}
