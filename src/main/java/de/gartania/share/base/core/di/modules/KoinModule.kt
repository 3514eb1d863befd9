/*
 * Builds the app's Koin modules anew on every property read. Repositories are registered as
 * singles and use cases as factories, each from a prebuilt function object or a no-argument
 * constructor. View models go through Koin's viewModel, and the single-instance and service
 * modules are filled by invoking a function object on a fresh Module. The provide functions
 * assemble the network and media stack. provideBaseUrl maps the platform stored in preferences to
 * an API URL and falls back to a localhost URL when nothing is stored or the result fails to
 * parse. The OkHttpClient chains host selection and auth, and Retrofit and Picasso build on
 * whatever client and URL they are given.
 */
package de.gartania.share.base.core.di.modules

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import de.gartania.share.base.core.AuthInterceptor
import de.gartania.share.base.core.HostSelectionInterceptor
import de.gartania.share.base.core.SessionManager
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.fileManagement.DocumentsService
import de.gartania.share.base.fileManagement.FileViewModel
import de.gartania.share.base.utility.completeURL
import de.gartania.share.base.utility.getAPIURL
import de.gartania.share.base.viewmodel.*
import de.gartania.share.base.usecases.*
import de.gartania.share.base.usecases.auth.*
import de.gartania.share.base.usecases.call.*
import de.gartania.share.base.usecases.users.*
import de.gartania.share.base.fileManagement.usecases.*
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.PeerConnectionFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The app's Koin modules. The committed KoinModule$Companion$... classes are the definitions of the
 * single-instance, service and repository modules; the modules are filled here without a module {}
 * lambda, so no generated class takes one of their names.
 */
class KoinModule {
    /**
     * Everything is reached through KoinModule.Companion, the same way the Java DocumentsService
     * definition calls provideDocumentsService, so the outer class is never instantiated for
     * injection.
     */
    companion object {
        // Each read builds a new Module: Koin 2.1 keeps a module marked as loaded after stopKoin,
        // so a restarted Koin (as in tests) needs fresh ones. No inline lambda here may name the
        // committed classes: the inliner takes names like KoinModule$Companion$x$1 for its own.
        val singleInstanceModule: Module
            get() {
                // In Koin 2.x the two flags are createdAtStart and override. With both false,
                // definitions are built lazily on first lookup, and a second definition of the
                // same type in this module is rejected instead of replacing the first.
                val module = Module(false, false)
                // Fills the new module in place. The shared stateless INSTANCE is the same on
                // every read, while the module it fills is new each time.
                `KoinModule$Companion$singleInstanceModule$1`.INSTANCE.invoke(module)
                return module
            }
        /**
         * Same three steps as singleInstanceModule, using the service module's function object.
         */
        val serviceModule: Module
            get() {
                val module = Module(false, false)
                `KoinModule$Companion$serviceModule$1`.INSTANCE.invoke(module)
                return module
            }
        /**
         * also runs repositories on the new module and then yields that same module, so a caller
         * never sees it empty. The next two getters follow the same pattern with their own filler.
         */
        val repositoryModule: Module
            get() = Module(false, false).also { repositories(it) }
        /**
         * Built like repositoryModule but filled by useCases, so every definition in it is a
         * factory rather than a single.
         */
        val useCaseModule: Module
            get() = Module(false, false).also { useCases(it) }
        /**
         * Returns one Module that holds every view model definition from viewModels.
         */
        val viewModelModules: Module
            get() = Module(false, false).also { viewModels(it) }

        /**
         * Registers 23 singles, one per prebuilt function object. Within one Koin start, each is
         * created on its first lookup and that instance is reused afterwards. Because override is
         * off, two objects that return the same type would clash when this module is built.
         */
        private fun repositories(m: Module) {
            // Passes the shared INSTANCE as the definition; Koin calls its invoke with the
            // resolving scope and parameters when the repository is first requested.
            m.single(definition = `KoinModule$Companion$repositoryModule$1$1`.INSTANCE)
            m.single(definition = `KoinModule$Companion$repositoryModule$1$2`.INSTANCE)
            m.single(definition = `KoinModule$Companion$repositoryModule$1$3`.INSTANCE)
            m.single(definition = `KoinModule$Companion$repositoryModule$1$4`.INSTANCE)
            m.single(definition = `KoinModule$Companion$repositoryModule$1$5`.INSTANCE)
            m.single(definition = `KoinModule$Companion$repositoryModule$1$6`.INSTANCE)
            m.single(definition = `KoinModule$Companion$repositoryModule$1$7`.INSTANCE)
            m.single(definition = `KoinModule$Companion$repositoryModule$1$8`.INSTANCE)
            m.single(definition = `KoinModule$Companion$repositoryModule$1$9`.INSTANCE)
            m.single(definition = `KoinModule$Companion$repositoryModule$1$10`.INSTANCE)
            m.single(definition = `KoinModule$Companion$repositoryModule$1$11`.INSTANCE)
            m.single(definition = `KoinModule$Companion$repositoryModule$1$12`.INSTANCE)
            m.single(definition = `KoinModule$Companion$repositoryModule$1$13`.INSTANCE)
            m.single(definition = `KoinModule$Companion$repositoryModule$1$14`.INSTANCE)
            m.single(definition = `KoinModule$Companion$repositoryModule$1$15`.INSTANCE)
            m.single(definition = `KoinModule$Companion$repositoryModule$1$16`.INSTANCE)
            m.single(definition = `KoinModule$Companion$repositoryModule$1$17`.INSTANCE)
            m.single(definition = `KoinModule$Companion$repositoryModule$1$18`.INSTANCE)
            m.single(definition = `KoinModule$Companion$repositoryModule$1$19`.INSTANCE)
            m.single(definition = `KoinModule$Companion$repositoryModule$1$20`.INSTANCE)
            m.single(definition = `KoinModule$Companion$repositoryModule$1$21`.INSTANCE)
            m.single(definition = `KoinModule$Companion$repositoryModule$1$22`.INSTANCE)
            m.single(definition = `KoinModule$Companion$repositoryModule$1$23`.INSTANCE)
        }

        /**
         * Registers 29 view models, each built with no constructor arguments, so nothing reaches
         * them through injection at construction. Koin's androidx viewModel keeps one instance per
         * ViewModelStore owner, so an activity or fragment gets the same one back across
         * configuration changes.
         */
        private fun viewModels(m: Module) {
            // The lambda ignores its scope and parameters and only calls the constructor.
            m.viewModel { CallViewModel() }
            m.viewModel { CallsTimelineViewModel() }
            m.viewModel { CasesViewModel() }
            m.viewModel { ChatsViewModel() }
            m.viewModel { ContactViewModel() }
            m.viewModel { CreateCaseViewModel() }
            m.viewModel { DeviceViewModel() }
            m.viewModel { FileViewModel() }
            m.viewModel { GuestViewModel() }
            m.viewModel { LicensesViewModel() }
            m.viewModel { ListViewModel() }
            m.viewModel { MenuViewModelLeft() }
            m.viewModel { MenuViewModelRight() }
            m.viewModel { MobileMenuViewModel() }
            m.viewModel { NotificationViewModel() }
            m.viewModel { ParticipantViewModel() }
            m.viewModel { PDFViewModel() }
            m.viewModel { PermissionsViewModel() }
            m.viewModel { PhotoFeedbackViewModel() }
            m.viewModel { ProductsViewModel() }
            m.viewModel { ResetPasswordViewModel() }
            m.viewModel { SettingsViewModel() }
            m.viewModel { ShareImageViewModel() }
            m.viewModel { SharePDFViewModel() }
            m.viewModel { ShareScannerViewModel() }
            m.viewModel { ShareVideoViewModel() }
            m.viewModel { TopStatusBarViewModel() }
            m.viewModel { UpdateViewModel() }
            m.viewModel { WaitingRoomViewModel() }
        }

        /** Use cases are factories: many keep per-caller state (setParam, login fields). */
        private fun useCases(m: Module) {
            // The first two use cases come from prebuilt function objects and the rest from
            // lambdas that call no-argument constructors. Because these are factories, each get or
            // inject makes a new instance, so two screens never share one use case's fields.
            m.factory(definition = `KoinModule$Companion$useCaseModule$1$1`.INSTANCE)
            m.factory(definition = `KoinModule$Companion$useCaseModule$1$10`.INSTANCE)
            // Factory lambdas read neither scope nor parameters; a use case added later needs its
            // own line here, or Koin cannot resolve it.
            m.factory { AddAuthTokenHeaderUseCase() }
            m.factory { AddGuestToCallUseCase() }
            m.factory { AddParticipantToCallUseCase() }
            m.factory { AdmitGuestUseCase() }
            m.factory { AssignCallToCaseUseCase() }
            m.factory { AuthApiUseCase() }
            m.factory { AuthGuestUseCase() }
            m.factory { CachePlatformUseCase() }
            m.factory { CallUserUseCase() }
            m.factory { ChangePlatformUseCase() }
            m.factory { CheckBackendSupportGuestUseCase() }
            m.factory { CreateCallUseCase() }
            m.factory { CreateCaseUseCase() }
            m.factory { CreateChatUseCase() }
            m.factory { DeleteChatGroupFromAPIUseCase() }
            m.factory { DeleteChatGroupParticipantFromAPIUseCase() }
            m.factory { DeleteChatMessageFromAPIUseCase() }
            m.factory { DeleteUnreadChatMessageFromDBUseCase() }
            m.factory { DiscardWorkflowExecutionAPIUseCase() }
            m.factory { DownloadFileFromAPIUseCase() }
            m.factory { DownloadFileFromAnyUrlUseCase() }
            m.factory { DownloadImageFromAPIUseCase() }
            m.factory { DownloadPDFFromAPIUseCase() }
            m.factory { DownloadStepExecutionDataFromAPIUseCase() }
            m.factory { DownloadVideoFromAPIUseCase() }
            m.factory { FinishWorkflowExecutionAPIUseCase() }
            m.factory { FinishWorkflowExecutionStepAPIUseCase() }
            m.factory { GetActiveCallsFromAPIUseCase() }
            m.factory { GetActiveCallsFromDBUseCase() }
            m.factory { GetAllChatsFromDBUseCase() }
            m.factory { GetAssignableCasesFromAPIUseCase() }
            m.factory { GetCallForWaitingRoomUseCase() }
            m.factory { GetCallFromAPIUseCase() }
            m.factory { GetCallGuestsFromDBUseCase() }
            m.factory { GetCallParticipantsFromAPIUseCase() }
            m.factory { GetCallsFromDBUseCase() }
            m.factory { GetCaseCallsFromAPIUseCase() }
            m.factory { GetCaseCommentFromAPIUseCase() }
            m.factory { GetCaseCommentFromDBUseCase() }
            m.factory { GetCaseContactsFromAPIUseCase() }
            m.factory { GetCaseDetailsFromApiUseCase() }
            m.factory { GetCaseDocumentsFromAPIUseCase() }
            m.factory { GetCaseDocumentsFromDBUseCase() }
            m.factory { GetCaseHistoryFromAPIUseCase() }
            m.factory { GetCaseHistoryFromDBUseCase() }
            m.factory { GetCaseParticipantsFromAPIUseCase() }
            m.factory { GetCaseParticipantsFromDBUseCase() }
            m.factory { GetCaseProcessesFromAPIUseCase() }
            m.factory { GetCaseProcessesFromDBUseCase() }
            m.factory { GetCaseTeamsFromAPIUseCase() }
            m.factory { GetCaseTypesFromAPIUseCase() }
            m.factory { GetCaseTypesFromDBUseCase() }
            m.factory { GetCasesForProductFromApiUseCase() }
            m.factory { GetCasesForProductFromDBUseCase() }
            m.factory { GetCasesFromAPIUseCase() }
            m.factory { GetCasesFromDBUseCase() }
            m.factory { GetChatGroupByIdFromAPIUseCase() }
            m.factory { GetChatGroupFromAPIUseCase() }
            m.factory { GetChatGroupParticipantsFromAPIUseCase() }
            m.factory { GetChatMessagesFromAPIUseCase() }
            m.factory { GetCommonChatGroupAPIUseCase() }
            m.factory { GetComponentDetailsFromApiUseCase() }
            m.factory { GetConfigFromAPIUseCase() }
            m.factory { GetConfigFromDBUseCase() }
            m.factory { GetDataProtectionFromAPIUseCase() }
            m.factory { GetDirectChatsFromAPIUseCase() }
            m.factory { GetExternalUsersExceptMySelfFromApiUseCase() }
            m.factory { GetExternalUsersFromAPIUseCase() }
            m.factory { GetFileFromDBUseCase() }
            m.factory { GetFilteredAssignableCasesFromAPIUseCase() }
            m.factory { GetFilteredAssignableCasesFromDBUseCase() }
            m.factory { GetFilteredCasesFromAPIUseCase() }
            m.factory { GetFilteredParticipantsAndTeamsFromAPIUseCase() }
            m.factory { GetFilteredProductsFromAPIUseCase() }
            m.factory { GetFilteredTeamsFromAPIUseCase() }
            m.factory { GetFutureCallsFromAPIUseCase() }
            m.factory { GetFutureCallsFromDBUseCase() }
            m.factory { GetGroupChatsFromAPIUseCase() }
            m.factory { GetGuestUserInfoUseCase() }
            m.factory { GetInternalUsersExceptMySelfFromAPIUseCase() }
            m.factory { GetInternalUsersFromAPIUseCase() }
            m.factory { GetInvitationCallInfoUseCase() }
            m.factory { GetInvitationCallStatusUseCase() }
            m.factory { GetLegalNoticeFromAPIUseCase() }
            m.factory { GetMessageNotificationsFromAPIUseCase() }
            m.factory { GetNotificationsFromAPIUseCase() }
            m.factory { GetOrderedStepsFromApiUsecase() }
            m.factory { GetOrderedStepsFromDBUsecase() }
            m.factory { GetParticipantFormDBUseCase() }
            m.factory { GetParticipantsAndTeamsFromAPIUseCase() }
            m.factory { GetParticipantsFromAPIUseCase() }
            m.factory { GetPastCallsFromAPIUseCase() }
            m.factory { GetPastCallsFromDBUseCase() }
            m.factory { GetPlatformUseCase() }
            m.factory { GetPossibleProductsAPIUseCase() }
            m.factory { GetProductByCodeFromAPIUseCase() }
            m.factory { GetProductDocumentsFromAPIUseCase() }
            m.factory { GetProductDocumentsFromDBUseCase() }
            m.factory { GetProductFromAPIUseCase() }
            m.factory { GetProductTeamsFromAPIUseCase() }
            m.factory { GetProductsFromAPIUseCase() }
            m.factory { GetProductsFromDBUseCase() }
            m.factory { GetSafetyWarningFromAPIUseCase() }
            m.factory { GetSelfFromAPIUseCase() }
            m.factory { GetSelfFromDBUseCase() }
            m.factory { GetStaticSettingsFromAPIUseCase() }
            m.factory { GetStepsFromAPIUseCase() }
            m.factory { GetStepsFromDBUseCase() }
            m.factory { GetSubcomponentDetailsFromApiUseCase() }
            m.factory { GetTeamMembersFromAPIUseCase() }
            m.factory { GetTermsOfUseFromAPIUseCase() }
            m.factory { GetUnreadChatMessageFromDBUseCase() }
            m.factory { GetUnreadChatMessagesFromDBUseCase() }
            m.factory { GetUpcomingAndActiveCallsFromAPIUseCase() }
            m.factory { GetUpcomingAndActiveCallsFromDBUseCase() }
            m.factory { GetUpcomingCallFromAPIUseCase() }
            m.factory { GetUpcomingCallsFromAPIUseCase() }
            m.factory { GetUpcomingCallsFromDBUseCase() }
            m.factory { GetUserFromApiUseCase() }
            m.factory { GetUsernameUseCase() }
            m.factory { GetUsersExceptMyselfFromAPIUseCase() }
            m.factory { GetUsersFromAPIUseCase() }
            m.factory { GetVersionFromAPIUseCase() }
            m.factory { GetWhitelistFromAPIUseCase() }
            m.factory { GetWorkflowExecutionStatusFromAPIUseCase() }
            m.factory { GetWorkflowFromAPIUseCase() }
            m.factory { GetWorkflowNotificationsFromAPIUseCase() }
            m.factory { GetWorkflowRevisionFromAPIUseCase() }
            m.factory { GetWorkflowsFromAPIUseCase() }
            m.factory { GetWorkflowsFromDBUseCase() }
            m.factory { InitSessionUseCase() }
            m.factory { InsertConfigToDBUseCase() }
            m.factory { InsertFileToDBUseCase() }
            m.factory { InsertFilesInDBUseCase() }
            m.factory { InsertUnreadChatMessageToDBUseCase() }
            m.factory { JoinInvitationCallUseCase() }
            m.factory { ListenForUserOnlineStateUseCase() }
            m.factory { LoginAsGuestUseCase() }
            m.factory { LoginUseCase() }
            m.factory { LoginWithAuthTokenUseCase() }
            m.factory { LogoutUseCase() }
            m.factory { MarkAllChatMessagesAsViewedAPIUseCase() }
            m.factory { MarkNotificationAsReadAPIUseCase() }
            m.factory { RegisterDeviceUseCase() }
            m.factory { RejectGuestUseCase() }
            m.factory { RequestNewPasswordFromAPIUseCase() }
            m.factory { SaveSelfToDBUseCase() }
            m.factory { SendCommentUseCase() }
            m.factory { SkipWorkflowExecutionStepAPIUseCase() }
            m.factory { StartCallUseCase() }
            m.factory { StartWorkflowExecutionAPIUseCase() }
            m.factory { TimetrackWorkflowExecutionAPIUseCase() }
            m.factory { TranslateMessageUseCase() }
            m.factory { UnRegisterDeviceUseCase() }
            m.factory { UpdateCallUseCase() }
            m.factory { UpdateCaseAPIUseCase() }
            m.factory { UpdateProcessesFromAPIUseCase() }
            m.factory { UpdateProcessesFromDBUseCase() }
            m.factory { UpdateProcessesOrderFromAPIUseCase() }
            m.factory { UpdateProcessesOrderFromDBUseCase() }
            m.factory { UpdateSelfUseCase() }
            m.factory { UploadChatDocumentUseCase() }
            // Last use case registration; one left off this list fails at lookup time with Koin's
            // missing-definition error rather than at startup.
            m.factory { UploadProductDocumentUseCase() }
        }

        /** The stored platform's API URL; a placeholder until a platform has been chosen. */
        fun provideBaseUrl(application: Application, prefs: SharedPreferences): HttpUrl =
            prefs.getString(CachePlatformUseCase.PLATFORM_KEY, null)
                ?.let { getAPIURL(completeURL(it, ChangePlatformUseCase.PLATFORM_URL_FORMAT)).toHttpUrlOrNull() }
                ?: "https://localhost/".toHttpUrl()

        /**
         * OkHttp runs application interceptors in the order they are added, so host selection
         * rewrites the URL before auth adds its header. Example: with the localhost placeholder as
         * start URL (path /) and a selected platform whose path is /api/, a request for /users on
         * localhost is sent to /api/users on the selected host and port, then gets Authorization:
         * Token and the token when one is set. Requests to other hosts pass host selection
         * unchanged, and AuthInterceptor adds its header whatever the host.
         */
        fun provideOkHttpClient(
            application: Application,
            hostSelectionInterceptor: HostSelectionInterceptor,
            authInterceptor: AuthInterceptor
        ): OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(hostSelectionInterceptor)
            .addInterceptor(authInterceptor)
            .build()

        /**
         * The file name is the package name plus _preferences, for example a.b gives
         * a.b_preferences, which is the file PreferenceManager's default preferences use.
         * MODE_PRIVATE limits access to this app.
         */
        fun provideSharedPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

        /**
         * Each call makes a new, empty SessionManager, so the session is shared only if this is
         * called once per Koin start.
         */
        fun provideSessionManager(): SessionManager = SessionManager()

        /**
         * Sets up WebRTC and returns a factory whose encoder and decoder both use eglBase's EGL
         * context. The two true flags of DefaultVideoEncoderFactory turn on the Intel VP8 encoder
         * and the H.264 high profile.
         */
        fun providePeerConnectionFactory(application: Application, eglBase: EglBase): PeerConnectionFactory {
            // WebRTC must be initialized with the application context before
            // PeerConnectionFactory.builder() is used, so this call has to come first.
            PeerConnectionFactory.initialize(
                PeerConnectionFactory.InitializationOptions.builder(application).createInitializationOptions()
            )
            // The encoder and decoder factories take eglBase.eglBaseContext, so hardware codecs
            // share the EGL context that renders the video.
            return PeerConnectionFactory.builder()
                .setVideoEncoderFactory(DefaultVideoEncoderFactory(eglBase.eglBaseContext, true, true))
                .setVideoDecoderFactory(DefaultVideoDecoderFactory(eglBase.eglBaseContext))
                .createPeerConnectionFactory()
        }

        /**
         * Seeds the interceptor with the start-up URL. Later platform changes must call setBaseUrl
         * on this same instance, because only the instance held by the OkHttpClient affects
         * requests.
         */
        fun provideHostSelectionInterceptor(baseUrl: HttpUrl): HostSelectionInterceptor = HostSelectionInterceptor(baseUrl)

        /**
         * Starts with no token, so requests carry no Authorization header until setAuthToken is
         * called with a value.
         */
        fun provideAuthInterceptor(): AuthInterceptor = AuthInterceptor()

        /**
         * Picasso downloads through the given client, so image requests also pass through that
         * client's interceptors, including host selection and auth when it is the client from
         * provideOkHttpClient.
         */
        fun providePicasso(application: Application, client: OkHttpClient): Picasso =
            Picasso.Builder(application).downloader(OkHttp3Downloader(client)).build()

        /**
         * Delegates entirely to ShareDatabase.provideRoomDatabase with the context it receives.
         */
        fun provideRoomDatabase(context: Context): ShareDatabase = ShareDatabase.provideRoomDatabase(context)

        /**
         * Relative endpoint paths resolve against base, and every call runs through client's
         * interceptors. Retrofit throws IllegalArgumentException for a base whose path does not
         * end in a slash; the localhost placeholder ends in one. Bodies are converted with the
         * Moshi instance passed in.
         */
        fun provideRetrofit(base: HttpUrl, client: OkHttpClient, gson: Moshi): Retrofit = Retrofit.Builder()
            .baseUrl(base)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(gson))
            .build()

        /**
         * Makes the same retrofit.create call as the other service definitions; the Java
         * DocumentsService definition reaches it as KoinModule.Companion.provideDocumentsService.
         */
        fun provideDocumentsService(retrofit: Retrofit): DocumentsService = retrofit.create(DocumentsService::class.java)
    }
}
