/*
 * Keeps the unread notifications in LiveData, fetched from either a general or a workflow
 * notification use case, and marks a workflow's notifications as read through the API. It also
 * stores the call safety warning choice in Room. Each fetch blocks its calling thread until the
 * use case returns, then posts the filtered list.
 */
package de.gartania.share.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.gartania.share.base.core.Either
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.NotificationEntity
import de.gartania.share.base.data.room.entity.ShowCallSafetyWarningEntity
import de.gartania.share.base.usecases.GetNotificationsFromAPIUseCase
import de.gartania.share.base.usecases.GetWorkflowNotificationsFromAPIUseCase
import de.gartania.share.base.usecases.MarkNotificationAsReadAPIUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.KoinComponent
import org.koin.core.inject

class NotificationViewModel : ViewModel(), KoinComponent {
    /**
     * Koin's inject delegates resolve each dependency lazily, on first access.
     */
    val webSocketViewModel: WebSocketViewModel by inject()
    val shareDataBase: ShareDatabase by inject()
    val getNotificationsFromAPIUseCase: GetNotificationsFromAPIUseCase by inject()
    val getWorkflowNotificationsFromAPIUseCase: GetWorkflowNotificationsFromAPIUseCase by inject()
    val markNotificationAsReadAPIUseCase: MarkNotificationAsReadAPIUseCase by inject()

    enum class NotificationEvent {
        NONE,
        NEWWORKFLOW,
        NEWWORKFLOWVERSION
    }

    /**
     * Both fetch methods replace this same list instead of merging into it, so whichever fetch
     * posts last wins.
     */
    var notifications = MutableLiveData<List<NotificationEntity>>()
    var inCall = false

    init {
        // Set directly rather than posted, so observers see an empty list before any fetch
        // completes.
        notifications.value = emptyList();
    }

    fun getNotifications() {
        runBlocking {
            when (val result = getNotificationsFromAPIUseCase()) {
                is Either.Success -> {
                    // keep only notifications explicitly marked as unread
                    notifications.postValue(result.data.results!!.filter { it.isViewed == false })
                }

                is Either.Error -> {
                }
            }
        }
    }

    fun getWorkflowNotifications() {
        runBlocking {
            when (val result = getWorkflowNotificationsFromAPIUseCase()) {
                is Either.Success -> notifications.postValue(
                    result.data.results!!.filter { it.isViewed == false })

                is Either.Error -> {
                }
            }
        }
    }

    fun removeNotificationForWorkflow(workflowId: Int) {
        notifications.value?.forEach {
            // A notification with a null objectId never matches, because null is not equal to any
            // Int.
            if (it.objectId?.toInt() == workflowId) {
                runBlocking {
                    // Each match triggers its own blocking API call, one after another. The
                    // LiveData list itself is left unchanged.
                    when (val result = markNotificationAsReadAPIUseCase(it.id)) {
                        is Either.Success -> {}
                        is Either.Error -> { }
                    }
                }
            }
        }
    }
    
    fun updateCallSafetyWarningState(state: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // The stored flag is the negation of the argument: passing true stores false. The
            // insert runs on the IO dispatcher and is cancelled if the ViewModel is cleared first.
            shareDataBase.showCallSafetyWarningDao().insert(
                ShowCallSafetyWarningEntity(showCallSafetyWarning = !state)
            )
        }
    }
}
