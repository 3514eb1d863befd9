/*
 * Handles the result of a Firebase instance-ID request: on success it builds a device record from
 * the token, ANDROID_ID and build model, saves it through the view model's session manager, then
 * registers it on an IO coroutine in the view model's scope.
 */
package de.gartania.share.base.viewmodel

import android.os.Build
import android.provider.Settings
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult
import de.gartania.share.base.data.room.entity.DeviceEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RegisterPushNotificationsListener constructor(val viewModel: AuthViewModel) : OnCompleteListener<InstanceIdResult> {
    override fun onComplete(task: Task<InstanceIdResult>) {
        // On failure nothing is stored or registered.
        if (!task.isSuccessful) {
            return
        }

        val instanceToken = task.result?.token

        // The string template turns a null ANDROID_ID into the text "null".
        val androidId: String = "${Settings.Secure.getString(viewModel.application.contentResolver, Settings.Secure.ANDROID_ID)}"

        val device = DeviceEntity(null, manufacturer = Build.MANUFACTURER + " " + Build.MODEL,
                fcmToken = instanceToken, deviceId = androidId)

        // store local
        viewModel.sessionManager.setFirebaseDevice(device)

        // register the device
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // The device was already saved locally before this coroutine starts.
            viewModel.registerDeviceUseCase.invoke(device)
        }
    }

}
