/*
 * Holds the state and actions behind login, guest-invitation entry and logout. Public methods
 * start coroutines, usually on Dispatchers.IO in a scope the caller passes in. They call use cases
 * that return Either, then post the outcome into private MutableLiveData that is exposed as
 * read-only LiveData. One-shot UI actions are wrapped in Event. SessionManager is the state shared
 * beyond this class, such as the signed-in user, the invitation token and the deep link type. Form
 * validation and navigation helpers write with setValue, so they belong on the main thread, while
 * background paths use postValue.
 */
package de.gartania.share.base.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.iid.FirebaseInstanceId
import de.gartania.share.base.R
import de.gartania.share.base.core.BackendNotSupportedException
import de.gartania.share.base.core.CallAlreadyFinishedException
import de.gartania.share.base.core.Either
import de.gartania.share.base.core.Event
import de.gartania.share.base.core.SessionManager
import de.gartania.share.base.core.extensions.userReadableMessage
import de.gartania.share.base.data.model.InvitationCallStatusResponse
import de.gartania.share.base.data.room.entity.SelfEntity
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.usecases.GetInvitationCallStatusUseCase
import de.gartania.share.base.usecases.GetSelfFromDBUseCase
import de.gartania.share.base.usecases.GetStaticSettingsFromAPIUseCase
import de.gartania.share.base.usecases.RegisterDeviceUseCase
import de.gartania.share.base.usecases.UnRegisterDeviceUseCase
import de.gartania.share.base.usecases.auth.AddAuthTokenHeaderUseCase
import de.gartania.share.base.usecases.auth.ChangePlatformUseCase
import de.gartania.share.base.usecases.auth.GetPlatformUseCase
import de.gartania.share.base.usecases.auth.GetUsernameUseCase
import de.gartania.share.base.usecases.auth.InitSessionUseCase
import de.gartania.share.base.usecases.auth.LoginAsGuestUseCase
import de.gartania.share.base.usecases.auth.LoginUseCase
import de.gartania.share.base.usecases.auth.LoginWithAuthTokenUseCase
import de.gartania.share.base.usecases.auth.LogoutUseCase
import de.gartania.share.base.utility.ShareBarcodeResult
import de.gartania.share.base.utility.getString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.threeten.bp.ZonedDateTime

/**
 * KoinComponent supplies the inject delegates below, and each one is a Lazy, so a dependency is
 * resolved when a method first reads it, not when the view model is built.
 */
class AuthViewModel : ViewModel(), KoinComponent {

    // Use cases
    val addAuthTokenHeaderUseCase by inject<AddAuthTokenHeaderUseCase>()
    val changePlatformUseCase by inject<ChangePlatformUseCase>()
    val getUsernameUseCase by inject<GetUsernameUseCase>()
    val getPlatformUseCase by inject<GetPlatformUseCase>()
    val getSelfFromDBUseCase by inject<GetSelfFromDBUseCase>()
    val logoutUseCase by inject<LogoutUseCase>()
    /**
     * Resolved from Koin rather than a ViewModelProvider; every logout path calls its logout()
     * through onLogoutComplete.
     */
    val webSocketViewModel by inject<WebSocketViewModel>()
    /**
     * Shared store this class reads and writes: selfEntity, self, deepLinkType, deviceType,
     * currentInvitationToken, firebaseDevice and staticSettings.
     */
    val sessionManager by inject<SessionManager>()
    val registerDeviceUseCase by inject<RegisterDeviceUseCase>()
    val unregisterDeviceUseCase by inject<UnRegisterDeviceUseCase>()
    val getInvitationCallStatusUseCase by inject<GetInvitationCallStatusUseCase>()
    val application by inject<Application>()
    val getStaticSettingsFromAPIUseCase by inject<GetStaticSettingsFromAPIUseCase>()
    val loginUseCase by inject<LoginUseCase>()
    val loginWithAuthTokenUseCase by inject<LoginWithAuthTokenUseCase>()
    val loginAsGuestUseCase by inject<LoginAsGuestUseCase>()
    val initSessionUseCase by inject<InitSessionUseCase>()

    // LiveData from use cases
    private val _isLoading = MutableLiveData(false)
    /**
     * Within this class setIsLoading is only called with false, from onLoginSuccess and
     * onLoginError.
     */
    val isLoading: LiveData<Boolean> = _isLoading
    private val _userSession = MutableLiveData<SelfEntity?>()
    /**
     * Null means no active session, and loggedIn derives its answer from this value's status.
     */
    val userSession: LiveData<SelfEntity?> = _userSession
    private val _loginType = MutableLiveData<LoginType>()
    val loginType: LiveData<LoginType> = _loginType
    private val _isStagingMode = MutableLiveData(false)
    val isStagingMode: LiveData<Boolean> = _isStagingMode
    private val _loginSuccessEvent = MutableLiveData<Event<UserEntity.UserType>>()
    val loginSuccessEvent: LiveData<Event<UserEntity.UserType>> = _loginSuccessEvent
    private val _guestCallStatusChecked =
        MutableLiveData<Event<InvitationCallStatusResponse>>()
    val guestCallStatusChecked: LiveData<Event<InvitationCallStatusResponse>> =
        _guestCallStatusChecked
    private val _invitationCallInfo = MutableLiveData<InvitationCallStatusResponse?>()
    /**
     * Latest known invitation status kept as state, while invitationCallEvent is only posted when
     * the status fetch in checkInvitationCallStatus succeeds.
     */
    val invitationCallStatusResponseInfo: LiveData<InvitationCallStatusResponse?> =
        _invitationCallInfo
    private val _invitationCallEvent = MutableLiveData<Event<InvitationCallStatusResponse?>>()
    val invitationCallEvent: LiveData<Event<InvitationCallStatusResponse?>> =
        _invitationCallEvent

    /**
     * Nullable so resetLoginErrorEvent can clear a shown error by setting null.
     */
    private val _loginErrorEvent = MutableLiveData<Event<String>?>()
    val loginErrorEvent: LiveData<Event<String>?> = _loginErrorEvent
    private val _invitationCallAlreadyFinished = MutableLiveData<Event<String>?>()
    val invitationCallAlreadyFinished: LiveData<Event<String>?> = _invitationCallAlreadyFinished
    private val _logoutSuccessEvent = MutableLiveData<Event<Unit>>()
    val logoutSuccessEvent: LiveData<Event<Unit>> = _logoutSuccessEvent
    private val _logoutErrorEvent = MutableLiveData<Event<String>>()
    val logoutErrorEvent: LiveData<Event<String>> = _logoutErrorEvent

    /**
     * Written by the UI and read by the validation helpers and the login methods; platform is also
     * switched by stagingClicked and the cached-platform request.
     */
    val username = MutableLiveData<String?>()
    val password = MutableLiveData<String?>()
    val platform = MutableLiveData<String?>()
    val guestName = MutableLiveData<String?>()
    val guestCompany = MutableLiveData<String?>()

    // Login form validation
    private val _isUsernameValid = MutableLiveData(true)
    val isUsernameValid: LiveData<Boolean> = _isUsernameValid
    private val _isPasswordValid = MutableLiveData(true)
    val isPasswordValid: LiveData<Boolean> = _isPasswordValid
    private val _isPlatformValid = MutableLiveData(true)
    val isPlatformValid: LiveData<Boolean> = _isPlatformValid
    private val _isGuestNameValid = MutableLiveData(true)
    val isGuestNameValid: LiveData<Boolean> = _isGuestNameValid
    private val _isCompanyValid = MutableLiveData(true)
    val isCompanyValid: LiveData<Boolean> = _isCompanyValid

    // Navigation
    private val _navigateToLoginManually = MutableLiveData<Event<Unit>>()
    val navigateToLoginManually: LiveData<Event<Unit>> = _navigateToLoginManually
    private val _navigateToLoginScanner = MutableLiveData<Event<Unit>>()
    val navigateToLoginScanner: LiveData<Event<Unit>> = _navigateToLoginScanner
    private val _openContactUsBrowser = MutableLiveData<Event<Unit>>()
    val openContactUsBrowser: LiveData<Event<Unit>> = _openContactUsBrowser
    private val _navigateToAbout = MutableLiveData<Event<Unit>>()
    val navigateToAbout: LiveData<Event<Unit>> = _navigateToAbout
    private val _connectToWifiClickedEvent = MutableLiveData<Event<Unit>>()
    val connectToWifiClickedEvent: LiveData<Event<Unit>> = _connectToWifiClickedEvent
    private val _backToLoginClickEvent = MutableLiveData<Event<Unit>>()
    val backToLoginClickEvent: LiveData<Event<Unit>> = _backToLoginClickEvent
    private val _navigateToGuestWaitingRoom = MutableLiveData<Event<InvitationCallStatusResponse>>()
    val navigateToGuestWaitingRoom: LiveData<Event<InvitationCallStatusResponse>> =
        _navigateToGuestWaitingRoom
    private val _navigateToGuestAfterCall = MutableLiveData<Event<Unit>>()
    val navigateToGuestAfterCall: LiveData<Event<Unit>> = _navigateToGuestAfterCall
    private val _navigateToGuestLandingPage = MutableLiveData<Event<Unit>>()
    val navigateToGuestLandingPage: LiveData<Event<Unit>> = _navigateToGuestLandingPage
    /**
     * Stays null until guest support is known, then posted by onLoginSuccess from cached static
     * settings or by checkIfPlatformSupportGuest.
     */
    private val _isGuestEnabled = MutableLiveData<Boolean?>()
    val isGuestEnabled: LiveData<Boolean?> = _isGuestEnabled
    /**
     * Only checkAlreadyAuthenticated posts this flag.
     */
    private val _isUserLoggedIn = MutableLiveData<Boolean>()
    val isUserLoggedIn: LiveData<Boolean> = _isUserLoggedIn
    private val _platformSettingsLoadedEvent = MutableLiveData<Event<Boolean>>()
    val platformSettingsLoadedEvent: LiveData<Event<Boolean>> = _platformSettingsLoadedEvent
    private val _companyMandatory = MutableLiveData<Boolean>()
    val companyMandatory: LiveData<Boolean> = _companyMandatory
    private val _minutesBeforeWaitingRoomOpens = MutableLiveData<Int>()
    val minutesBeforeWaitingRoomOpens: LiveData<Int> = _minutesBeforeWaitingRoomOpens

    /**
     * Only assigned in checkIfPlatformSupportGuest after settings load, so reading it before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var currentInvitationCallStatus: InvitationCallStatusResponse
    /**
     * Never reset, so the staging toggle fires on the 5th, 10th, 15th tap and so on.
     */
    var stagingClickCount = 0
    /**
     * The platform value saved before switching to staging, restored on the next toggle.
     */
    var tmpPlatformForStaging: String = ""

    enum class LoginType {
        NORMAL_LOGIN,
        GUEST_USER_NO_ACCOUNT,
        GUEST_USER_WITH_ACCOUNT
    }

    /**
     * Produced by getDeepLinkType and kept in SessionManager through the deepLinkType property.
     */
    enum class DeepLinkType {
        AUTH_TOKEN_LOGIN,
        INVITATION_LINK_LOGIN,
        NORMAL_LOGIN,
        PUSH_NOTIFICATION_CALL,
        PUSH_NOTIFICATION_CHAT
    }

    /**
     * Restores an existing session: success goes through onLoginSuccess before isUserLoggedIn
     * turns true, and any error clears userSession and posts false.
     */
    fun checkAlreadyAuthenticated(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            when (val responseSelfEntity = initSessionUseCase.invoke()) {
                is Either.Success -> {
                    onLoginSuccess(responseSelfEntity.data)
                    _isUserLoggedIn.postValue(true)
                }
                is Either.Error -> {
                    _userSession.postValue(null)
                    _isUserLoggedIn.postValue(false)
                }
            }
        }
    }

    private suspend fun onLogoutComplete() {
        // No unregister call when no Firebase device is stored; when one is, its registrationId
        // must be non-null or the !! throws.
        sessionManager.firebaseDevice?.let {
            unregisterDeviceUseCase.invoke(it.registrationId!!)
        }
        // Runs after device unregistration on all three logout paths: endSessionAndReturnToLogin,
        // leaveGuestMode and logout.
        webSocketViewModel.logout()
    }

    /**
     * Publishes the user to both LiveData and SessionManager; userType must be non-null, and
     * isGuestEnabled may post null if static settings were never loaded.
     */
    private fun onLoginSuccess(userSession: SelfEntity) {
        _userSession.postValue(userSession)
        sessionManager.selfEntity = userSession
        _loginSuccessEvent.postValue(Event(userSession.userType!!))
        _isGuestEnabled.postValue(sessionManager.staticSettings?.guestEnabled)
        setIsLoading(false)
    }

    /**
     * Unlike onLoginSuccess, the guest path posts a fixed GUEST type and leaves SessionManager and
     * the loading flag untouched.
     */
    private fun onGuestLogin(responseSelfEntity: SelfEntity) {
        _userSession.postValue(responseSelfEntity)
        _loginSuccessEvent.postValue(Event(UserEntity.UserType.GUEST))
    }

    /**
     * Uses setValue throughout, so it must be called on the main thread.
     */
    fun stagingClicked() {
        val stagingPlatform = getString(R.string.wl_platform_staging)

        // An empty staging platform string turns the feature off entirely, so taps are not even
        // counted.
        if (stagingPlatform.isNotEmpty()) {
            stagingClickCount += 1
            // Every fifth click toggles between the staging platform and the previous one
            if (stagingClickCount % 5 == 0) {
                // The flag never reads null here because it starts false and is only changed by
                // negation; for example, with platform "x" the fifth tap saves "x" and switches to
                // staging, and the tenth restores "x".
                if (!isStagingMode.value!!) {
                    tmpPlatformForStaging = platform.value ?: ""
                    platform.value = getString(R.string.wl_platform_staging)
                } else {
                    platform.value = tmpPlatformForStaging
                }
                _isStagingMode.value = !_isStagingMode.value!!
            }
        }
    }

    /**
     * On success it unregisters push and the socket, clears the session and navigates to manual
     * login; on error only a logout error is posted and the session stays as it was.
     */
    fun endSessionAndReturnToLogin(lifecycleScope: CoroutineScope) {
        lifecycleScope.launch(Dispatchers.IO) {
            when (val response = logoutUseCase.invoke()) {
                is Either.Success -> {
                    onLogoutComplete()
                    _userSession.postValue(null)
                    _navigateToLoginManually.postValue(Event(Unit))
                }
                is Either.Error -> {
                    setLogoutErrorEvent(response.exception)
                }
            }
        }
    }

    /**
     * Returns the DeepLinkType based on the given parameters.
     *
     * @param authToken The authentication token.
     * @param authTokenId The auth token id, -1 if absent.
     * @param invitationToken The invitation token.
     * @param platform The platform.
     * @param notificationCallId push notification call Id, -1 if absent.
     * @param notificationChatId push notification chat Id, -1 if absent.
     * @return The determined DeepLinkType.
     */
    fun getDeepLinkType(
        authToken: String,
        authTokenId: Int,
        invitationToken: String,
        platform: String,
        notificationCallId: Int,
        notificationChatId: Int
    ): DeepLinkType {
        // Checks run in a fixed order and the first match wins: an authTokenId of 5 with an empty
        // authToken falls through, and with both notification ids set CALL beats CHAT.
        if (authTokenId != -1 && authToken != "") {
            return DeepLinkType.AUTH_TOKEN_LOGIN
        }

        // Both an invitation token and a platform are needed; a token alone, such as "abc" with an
        // empty platform, moves on to the notification checks.
        if (invitationToken != "" && platform != "") {
            return DeepLinkType.INVITATION_LINK_LOGIN
        }

        if (notificationCallId != -1) {
            return DeepLinkType.PUSH_NOTIFICATION_CALL
        }

        if (notificationChatId != -1) {
            return DeepLinkType.PUSH_NOTIFICATION_CHAT
        }

        // Reached when no token pair and neither notification id is present, meaning every id is
        // -1.
        return DeepLinkType.NORMAL_LOGIN
    }

    /**
     * Delegates to SessionManager, so the value is shared with every holder of that instance
     * rather than kept in this view model.
     */
    var deepLinkType: DeepLinkType
        get() = sessionManager.deepLinkType
        set(deepLinkType) {
            sessionManager.deepLinkType = deepLinkType
        }

    fun setDeviceType(deviceType: DeviceType) {
        sessionManager.deviceType = deviceType
    }

    /**
     * Derived on each read from the current userSession, true when its status is non-null;
     * assigning to it has no effect.
     */
    var loggedIn: Boolean
        get() = userSession.value?.status != null
        set(value) {}

    /**
     * Retrieves the minutes before the waiting room opens for a guest.
     */
    fun initMinutesBeforeWaitingRoomOpens() {
        // Runs in viewModelScope instead of a caller-supplied scope, so it is cancelled when this
        // view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            when (val responseStaticSettings = getStaticSettingsFromAPIUseCase.invoke()) {
                is Either.Success -> {
                    _minutesBeforeWaitingRoomOpens.postValue(
                        responseStaticSettings.data.minutesBeforeWaitingRoomOpens)
                }
                is Either.Error -> {
                    // A settings failure is reported through the login error path, which also
                    // clears isLoading.
                    onLoginError(responseStaticSettings.exception)
                }
            }
        }
    }

    /**
     * Same sequence as endSessionAndReturnToLogin, except that success navigates to the guest
     * after-call screen.
     */
    fun leaveGuestMode(lifecycleScope: CoroutineScope) {
        lifecycleScope.launch(Dispatchers.IO) {
            val response = logoutUseCase.invoke()
            if (response is Either.Success) {
                onLogoutComplete()
                _userSession.postValue(null)
                _navigateToGuestAfterCall.postValue(Event(Unit))
            } else if (response is Either.Error) {
                setLogoutErrorEvent(response.exception)
            }
        }
    }

    fun loginAsGuest(coroutineScope: CoroutineScope) {
        // Because && short-circuits, an empty guest name stops company validation from running, so
        // isCompanyValid keeps its previous value.
        if (guestUserLoginValidation() && guestCompanyLoginValidation()) {
            coroutineScope.launch(Dispatchers.IO) {
                // currentInvitationToken is stored by checkInvitationCallStatus, so that call must
                // come first; guestName must be non-null, while company may be null.
                when (
                    val responseGuestSelfEntity =
                        loginAsGuestUseCase.invoke(
                            sessionManager.currentInvitationToken!!,
                            guestName.value!!,
                            guestCompany.value
                        )
                ) {
                    is Either.Success -> {
                        onGuestLogin(responseGuestSelfEntity.data)
                    }
                    is Either.Error -> {
                        val exception: Exception = responseGuestSelfEntity.exception
                        // A finished call goes to its own LiveData with the raw exception message,
                        // and all other errors go through userReadableMessage.
                        if (exception is CallAlreadyFinishedException) {
                            _invitationCallAlreadyFinished.postValue(Event(exception.message))
                        } else {
                            setLoginErrorEvent(exception)
                        }
                    }
                }
            }
        }
    }

    fun loginManually(coroutineScope: CoroutineScope) {
        // Validates username, then password, then platform, stopping at the first failure; an
        // empty username leaves the password and platform flags unchanged.
        if (normalLoginValidation()) {
            startLogin(
                coroutineScope,
                username.value!!,
                password.value!!,
                platform.value!!
            )
        }
    }

    fun loginWithAccount(coroutineScope: CoroutineScope) {
        // No validation and a null platform are passed on, so username and password must already
        // hold values or the !! throws.
        startLogin(coroutineScope, username.value!!, password.value!!, null)
    }

    fun loginWithQRCode(coroutineScope: CoroutineScope, loginInfo: ShareBarcodeResult.LoginInfo) {
        // Uses the scanned credentials directly, without validating them or copying them into the
        // form fields.
        startLogin(coroutineScope, loginInfo.username, loginInfo.password, loginInfo.platform)
    }

    /**
     * Unlike the other logout paths, success posts logoutSuccessEvent, which also clears
     * userSession, and triggers no navigation.
     */
    fun logout(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            when (val response = logoutUseCase.invoke()) {
                is Either.Success -> {
                    onLogoutComplete()
                    setLogoutSuccessEvent()
                }
                is Either.Error -> {
                    setLogoutErrorEvent(response.exception)
                }
            }
        }
    }

    /**
     * These navigation triggers use setValue and so must be called on the main thread.
     */
    fun navigateToAbout() {
        _navigateToAbout.value = Event(Unit)
    }

    fun navigateToLegalNotice() {
        _navigateToAbout.value = Event(Unit)
    }

    fun navigateToLoginManually() {
        _navigateToLoginManually.value = Event(Unit)
    }

    fun navigateToLoginScanner() {
        _navigateToLoginScanner.value = Event(Unit)
    }

    fun onBackToLoginClicked() {
        _backToLoginClickEvent.value = Event(Unit)
    }

    fun onConnectToWifiClicked() {
        _connectToWifiClickedEvent.value = Event(Unit)
    }

    fun openContactUsBrowser() {
        _openContactUsBrowser.value = Event(Unit)
    }

    /**
     * Returns as soon as the completion listener is attached; the token result is handled later by
     * RegisterPushNotificationsListener, which receives this view model.
     */
    @SuppressLint("HardwareIds")
    suspend fun registerPushNotifications() {
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(RegisterPushNotificationsListener(this))
    }

    /**
     * A cached platform fills the platform field; any error resets it to null.
     */
    fun requestCachedPlatform(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            val response = getPlatformUseCase.invoke()
            if (response is Either.Success) {
                setPlatform(response.data)
            } else if (response is Either.Error) {
                resetPlatform()
            }
        }
    }

    /**
     * Posts the cached username, or null when none can be read.
     */
    fun requestCachedUsername(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            val responseUsername = getUsernameUseCase.invoke()
            if (responseUsername is Either.Success) {
                username.postValue(responseUsername.data)
            } else if (responseUsername is Either.Error) {
                username.postValue(null)
            }
        }
    }

    fun resetLoginErrorEvent() {
        _loginErrorEvent.value = null
    }

    fun resetPassword() {
        password.value = null
    }

    fun resetValidationCheckForGuestName() {
        _isGuestNameValid.value = true
    }

    fun resetValidationCheckForPassword() {
        _isPasswordValid.value = true
    }

    fun resetValidationCheckForPlatform() {
        _isPlatformValid.value = true
    }

    fun resetValidationCheckForUsername() {
        _isUsernameValid.value = true
    }

    /**
     * Updates _companyMandatory variable to determine if company name input is mandatory for guest users login
     */
    fun setCompanyMandatory(mandatory: Boolean) {
        // Uses postValue so it can be called from the IO coroutine in checkIfPlatformSupportGuest.
        _companyMandatory.postValue(mandatory)
    }

    /**
     * Sets a timer to navigate to the guest waiting page before the call start.
     *
     * @param lifecycleScope The lifecycle scope.
     * @param invitationCallStatusResponseInfo The invitation call status response info.
     */
    fun setLandingPageTimer(
        lifecycleScope: LifecycleCoroutineScope,
        invitationCallStatusResponseInfo: InvitationCallStatusResponse
    ) {
        // LifecycleCoroutineScope runs on the main dispatcher, which allows the setValue below,
        // and cancelling the lifecycle cancels the pending timer.
        lifecycleScope.launch {
            when (
                val responseStaticSettings =
                    getStaticSettingsFromAPIUseCase.invoke()
            ) {
                is Either.Success -> {
                    val minutesBeforeWaitingRoomOpens =
                        responseStaticSettings.data.minutesBeforeWaitingRoomOpens
                    // Example: a scheduledStart of 14:00 with 15 minutes gives a threshold of
                    // 13:45; at 13:40 the delay is 300000 ms.
                    val apptNotBeforeThreshold =
                        invitationCallStatusResponseInfo.scheduledStart
                            ?.minusMinutes(minutesBeforeWaitingRoomOpens.toLong())
                    val waitingRoomStartTimeMillis =
                        apptNotBeforeThreshold?.toInstant()?.toEpochMilli()
                    val millis = waitingRoomStartTimeMillis?.minus(
                        ZonedDateTime.now().toInstant().toEpochMilli()
                    )
                    // When the threshold has already passed, millis is negative and kotlinx delay
                    // returns at once, so navigation happens immediately.
                    delay(millis!!)
                    _navigateToGuestWaitingRoom.value =
                        Event(invitationCallStatusResponseInfo)
                }
                is Either.Error -> {
                    onLoginError(responseStaticSettings.exception)
                }
            }
        }
    }

    fun setLoginType(loginType: LoginType) {
        _loginType.value = loginType
    }

    fun setPlatform(platform: String?) {
        this.platform.value = platform
    }

    fun setSelfPermissions(self: SelfEntity) {
        sessionManager.self = self
    }

    fun startLoginWithAuthToken(coroutineScope: CoroutineScope, token: String, platform: String) {
        coroutineScope.launch(Dispatchers.IO) {
            when (val response = loginWithAuthTokenUseCase.invoke(token, platform)) {
                is Either.Success -> {
                    onLoginSuccess(response.data)
                }
                is Either.Error -> {
                    onLoginError(response.exception)
                }
            }
        }
    }

    /**
     * Shared by manual, account and QR-code login, which differ only in where the credentials come
     * from and whether they were validated.
     */
    private fun startLogin(
        coroutineScope: CoroutineScope,
        username: String,
        password: String,
        platform: String?
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            when (val response = loginUseCase.invoke(username, password, platform)) {
                is Either.Success -> {
                    // Push registration is requested before the success event is published. The
                    // call only attaches a Task listener, so registration finishes later, in
                    // RegisterPushNotificationsListener.
                    registerPushNotifications()
                    onLoginSuccess(response.data)
                }
                is Either.Error -> {
                    // A BackendNotSupportedException shows its own message; others are converted
                    // by userReadableMessage, and this branch does not touch isLoading.
                    _loginErrorEvent.postValue(when (response.exception) {
                        is BackendNotSupportedException -> {
                            Event(response.exception.message)
                        }
                        else -> {
                            Event(response.exception.userReadableMessage())
                        }
                    })
                }
            }
        }
    }

    /**
     * Determines if the platform supports guest user login and stores the invitation call status.
     *
     * @param invitationCallStatus The invitation call status response.
     */
    fun checkIfPlatformSupportGuest(invitationCallStatus: InvitationCallStatusResponse) {
        // GlobalScope is tied to no lifecycle, so this keeps running after the view model or
        // screen is gone.
        GlobalScope.launch(Dispatchers.IO) {
            when (val responseStaticSettings = getStaticSettingsFromAPIUseCase.invoke()) {
                is Either.Success -> {
                    val isGuestSupported = responseStaticSettings.data.guestEnabled
                    setCompanyMandatory(responseStaticSettings.data.guestIsCompanyMandatory)
                    _isGuestEnabled.postValue(isGuestSupported)
                    // guestEnabled must be non-null here or the !! throws, and in that case
                    // currentInvitationCallStatus is never assigned.
                    _platformSettingsLoadedEvent.postValue(Event(isGuestSupported!!))
                    currentInvitationCallStatus = invitationCallStatus
                }
                is Either.Error -> {
                    onLoginError(responseStaticSettings.exception)
                }
            }
        }
    }

    /**
     * Checks the invitation call status.
     *
     * @param coroutineScope The coroutine scope.
     * @param invitationToken The invitation token.
     * @param deepLinkPlatform The platform from the deep link.
     * @param isLoggedIn Whether the user is already logged in.
     */
    fun checkInvitationCallStatus(
        coroutineScope: CoroutineScope,
        invitationToken: String,
        deepLinkPlatform: String,
        isLoggedIn: Boolean
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            // The token is stored before any network call, so loginAsGuest can read it even when
            // the later requests fail.
            sessionManager.currentInvitationToken = invitationToken

            // The token is set on the use case before invoke is called on it below.
            getInvitationCallStatusUseCase.setParam(invitationToken)
            // Switches to the platform from the deep link first; the status is fetched only if
            // that succeeds.
            when (val responseChangePlatform = changePlatformUseCase.invoke(deepLinkPlatform)) {
                is Either.Success -> {
                    when (val responseInvitationCall = getInvitationCallStatusUseCase.invoke()) {
                        is Either.Success -> {
                            val response = responseInvitationCall.data
                            // The fetched response is annotated with the login state and the token
                            // before it is published.
                            response.isUserAlreadyLoggedIn = isLoggedIn
                            response.callInvitationLink = invitationToken
                            _guestCallStatusChecked.postValue(Event(response))
                            _invitationCallInfo.postValue(response)
                            _invitationCallEvent.postValue(Event(response))
                        }
                        is Either.Error -> {
                            // On a fetch error an UNKNOWN status with empty strings is built so
                            // observers still receive a response; invitationCallEvent is not
                            // posted in this branch.
                            val response = InvitationCallStatusResponse(
                                null,
                                null,
                                null,
                                InvitationCallStatusResponse.GuestCallStatus.UNKNOWN,
                                "",
                                "",
                                "",
                                isLoggedIn,
                                invitationToken
                            )
                            _guestCallStatusChecked.postValue(Event(response))
                            _invitationCallInfo.postValue(response)
                        }
                    }
                }
                is Either.Error -> {
                    // A failed platform switch posts only a login error, and no call-status
                    // LiveData changes.
                    _loginErrorEvent.postValue(Event(responseChangePlatform.exception.userReadableMessage()))
                }
            }
        }
    }

    /**
     * Each validation helper writes its LiveData flag and returns the same value.
     */
    private fun guestCompanyLoginValidation() = setCompanyNameValid()

    private fun guestUserLoginValidation() = setGuestNameValid()

    private fun normalLoginValidation() = setUsernameValid() && setPasswordValid() && setPlatformValid()

    private fun resetPlatform() {
        setPlatform(null)
    }

    private fun setCompanyNameValid(): Boolean {
        // Company is optional only when companyMandatory is explicitly false; while it is still
        // null or true, an empty company makes this return false.
        _isCompanyValid.value = if (_companyMandatory.value == false) {
            true
        } else {
            !guestCompany.value.isNullOrEmpty()
        }
        return _isCompanyValid.value!!
    }

    private fun setGuestNameValid(): Boolean {
        _isGuestNameValid.value = !guestName.value.isNullOrEmpty()
        return _isGuestNameValid.value!!
    }

    private fun setIsLoading(loading: Boolean) {
        _isLoading.postValue(loading)
    }

    private fun setLoginErrorEvent(exception: Exception) {
        _loginErrorEvent.postValue(Event(exception.userReadableMessage()))
    }

    private fun setLogoutErrorEvent(exception: Exception) {
        _logoutErrorEvent.postValue(Event(exception.userReadableMessage()))
    }

    /**
     * Clears userSession along with the success event, so observers of the session see the logout
     * too.
     */
    private fun setLogoutSuccessEvent() {
        _logoutSuccessEvent.postValue(Event(Unit))
        _userSession.postValue(null)
    }

    private fun setPasswordValid(): Boolean {
        _isPasswordValid.value = !password.value.isNullOrEmpty()
        return _isPasswordValid.value!!
    }

    private fun setPlatformValid(): Boolean {
        _isPlatformValid.value = !(platform.value.isNullOrEmpty())
        return _isPlatformValid.value!!
    }

    private fun setUsernameValid(): Boolean {
        _isUsernameValid.value = !username.value.isNullOrEmpty()
        return _isUsernameValid.value!!
    }

    /**
     * Shared error path for settings and token login: it posts the readable message and stops the
     * loading indicator.
     */
    private fun onLoginError(errorMessage: Exception) {
        setLoginErrorEvent(errorMessage)
        setIsLoading(false)
    }

    /**
     * Uses setValue, so it must be called on the main thread, and it does not post
     * invitationCallEvent.
     */
    fun updateInvitationCallInfo(invitationCallStatusResponseInfo: InvitationCallStatusResponse) {
        _invitationCallInfo.value = invitationCallStatusResponseInfo
    }

}
