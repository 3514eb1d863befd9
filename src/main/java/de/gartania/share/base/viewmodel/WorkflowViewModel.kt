/*
 * Drives the screens that list workflows and step through one workflow execution, calling API use
 * cases and exposing their results as LiveData. Most calls block the calling thread with
 * runBlocking and report failures by posting a readable message to errorText. getSteps loads the
 * step array into workflowSteps, and navigateToStep then moves currentStepNumber and currentStep
 * through it, closing the step being left through endStepRoutine. Step elements are changed in
 * place through their stepFinished flag, so getStepIndex, stepIsFinished and the mandatory badge
 * all read that one array. currentWorkflowId, currentWorkflowRevisionId and the lateinit
 * notificationViewModel must be set before the methods that read them are called.
 */
package de.gartania.share.base.viewmodel

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingSource
import com.squareup.picasso.Picasso
import de.gartania.share.base.R
import de.gartania.share.base.core.Either
import de.gartania.share.base.core.ShareApp
import de.gartania.share.base.core.ViewModelFactory
import de.gartania.share.base.core.extensions.userReadableMessage
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.StepEntity
import de.gartania.share.base.data.room.entity.WidgetDataEntity
import de.gartania.share.base.data.room.entity.WorkflowEntity
import de.gartania.share.base.data.room.entity.WorkflowExecutionStatusEntity
import de.gartania.share.base.data.room.entity.WorkflowRevisionsEntity
import de.gartania.share.base.usecases.DiscardWorkflowExecutionAPIUseCase
import de.gartania.share.base.usecases.DownloadStepExecutionDataFromAPIUseCase
import de.gartania.share.base.usecases.FinishWorkflowExecutionAPIUseCase
import de.gartania.share.base.usecases.FinishWorkflowExecutionStepAPIUseCase
import de.gartania.share.base.usecases.GetOrderedStepsFromApiUsecase
import de.gartania.share.base.usecases.GetOrderedStepsFromDBUsecase
import de.gartania.share.base.usecases.GetStepsFromAPIUseCase
import de.gartania.share.base.usecases.GetStepsFromDBUseCase
import de.gartania.share.base.usecases.GetWorkflowExecutionStatusFromAPIUseCase
import de.gartania.share.base.usecases.GetWorkflowFromAPIUseCase
import de.gartania.share.base.usecases.GetWorkflowRevisionFromAPIUseCase
import de.gartania.share.base.usecases.GetWorkflowsFromAPIUseCase
import de.gartania.share.base.usecases.GetWorkflowsFromDBUseCase
import de.gartania.share.base.usecases.SkipWorkflowExecutionStepAPIUseCase
import de.gartania.share.base.usecases.StartWorkflowExecutionAPIUseCase
import de.gartania.share.base.usecases.TimetrackWorkflowExecutionAPIUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl
import okhttp3.MediaType
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber
import java.io.File

class WorkflowViewModel: ViewModel(), KoinComponent {

    private val EXECUTIONRETRY = 3

    /**
     * UseCases
     */
    val getWorkflowsFromDBUseCase: GetWorkflowsFromDBUseCase by inject()
    val getWorkflowsFromAPIUseCase: GetWorkflowsFromAPIUseCase by inject()
    val getWorkflowRevisionFromAPIUseCase: GetWorkflowRevisionFromAPIUseCase by inject()
    val getWorkflowFromAPIUseCase: GetWorkflowFromAPIUseCase by inject()
    val finishWorkflowExecutionAPIUseCase: FinishWorkflowExecutionAPIUseCase by inject()
    val downloadStepExecutionDataFromAPIUseCase: DownloadStepExecutionDataFromAPIUseCase by inject()
    val discardWorkflowExecutionAPIUseCase: DiscardWorkflowExecutionAPIUseCase by inject()
    val skipWorkflowExecutionStepAPIUseCase: SkipWorkflowExecutionStepAPIUseCase by inject()
    val getStepsFromDBUseCase: GetStepsFromDBUseCase by inject()
    val finishWorkflowExecutionStepAPIUseCase: FinishWorkflowExecutionStepAPIUseCase by inject()
    val startWorkflowExecutionAPIUseCase: StartWorkflowExecutionAPIUseCase by inject()
    val getStepsFromAPIUseCase: GetStepsFromAPIUseCase by inject()
    val getOrderedStepsFromApiUsecase: GetOrderedStepsFromApiUsecase by inject()
    val getOrderedStepsFromDBUsecase: GetOrderedStepsFromDBUsecase by inject()
    val getWorkflowExecutionStatusFromAPIUseCase: GetWorkflowExecutionStatusFromAPIUseCase by inject()
    val timetrackWorkflowExecutionAPIUseCase: TimetrackWorkflowExecutionAPIUseCase by inject()

    val shareDataBase: ShareDatabase by inject()
    val picasso: Picasso by inject()
    val httpUrl: HttpUrl by inject()
    val shareDatabase: ShareDatabase by inject()

    val finishWorkflowExecutionEvent = MutableLiveData<Boolean>()

    var executionStatus = MutableLiveData<WorkflowExecutionStatusEntity>()
    val workflowSteps = MutableLiveData<Array<StepEntity>>()
    val currentStep = MutableLiveData<StepEntity>()
    val errorText = MutableLiveData<String>()
    val currentStepNumber = MutableLiveData<Int>()
    var stepInfoVisibal = MutableLiveData<Boolean>()

    private val _openStepListEvent = MutableLiveData<OpenStepListEvent>()
    val openStepListEvent: LiveData<OpenStepListEvent>
        get() = _openStepListEvent

    val executionMedia = MutableLiveData<File>()

    var stepTitleText =  MutableLiveData<String>()
    var stepInfoText =  MutableLiveData<String>()

    lateinit var notificationViewModel: NotificationViewModel

    /**
     * Seeds the LiveData that later code unwraps with !!: toggleStepInfo needs stepInfoVisibal and
     * the navigation methods need currentStepNumber to hold a value.
     */
    init {
            finishWorkflowExecutionEvent.value = false
            _openStepListEvent.value = OpenStepListEvent.READY
            executionMedia.value = null
            stepInfoVisibal.value = false
            currentStepNumber.value = 0
    }

    var workflowsListViewModel: RecyclerListViewModel<WorkflowEntity>
    lateinit var pagedWorkflow: PagingSource<Int, WorkflowEntity>
    lateinit var stepsListViewModel: RecyclerListViewModel<StepEntity>

    //Workflow
    var currentWorkflowId = 0
    var currentWorkflowRevisionId = 0

    /**
     * Runs after the first init block, and reading the injected properties here resolves them from
     * Koin at construction.
     */
    init {

        // The workflow list reads from the database use case and refreshes through the API use
        // case, both backed by the workflow DAO.
        workflowsListViewModel =  RecyclerListViewModel<WorkflowEntity>(getWorkflowsFromDBUseCase, getWorkflowsFromAPIUseCase, shareDataBase, shareDataBase.workflowDao())

    }

    fun discardWorkflowExecution(workflowId:Int, revisionId: Int): Boolean{
        // Blocks the calling thread until the server answers; a successful discard changes no
        // local state. The result tells the caller whether the server discarded it.
        return runBlocking {
            when (val discardWorkflowExecution = discardWorkflowExecutionAPIUseCase.invoke(workflowId, revisionId)) {
                is Either.Success -> true
                is Either.Error -> {
                    errorText.postValue(discardWorkflowExecution.exception.userReadableMessage(ShareApp.context))
                    false
                }
            }
        }
    }

    /**
     * The argument is the index being navigated to. When it is 0 the step being left is not
     * closed, so moving to the first step sends nothing to the server. If steps are not loaded or
     * currentStepNumber is outside the array, the lookup throws and the catch leaves everything
     * unchanged.
     */
    fun endStepRoutine(int: Int? = null){
        try {
            val currentStep = workflowSteps.value!![currentStepNumber.value!!]
            if(workflowSteps.value?.isNotEmpty() == true && !currentStep.stepFinished && (int == null || int != 0)) {
                // Feedback steps are sent as skipped and instruction steps as finished; other step
                // types are left open and nothing is sent.
                when(currentStep.stepType){
                    StepEntity.StepType.FEED_BACK -> {
                        skipWorkflowExecutionStep(currentWorkflowId, currentWorkflowRevisionId, currentStep.id)
                    }
                    StepEntity.StepType.INSTRUCTION -> {
                        // The returned flag is written back to the element, so a failed finish
                        // leaves the step open.
                        workflowSteps.value!![currentStepNumber.value!!].stepFinished = finishWorkflowExecutionStep(currentWorkflowId, currentWorkflowRevisionId, currentStep.id)
                    }
                    else -> {}
                }
            }
        }catch (ex: Exception){
        }
    }

    /**
     * Blocks until the server answers and returns the raw result. On success every view model held
     * by ViewModelFactory is reset, which ends the state of this execution; on error only the
     * message is posted.
     */
    fun finishWorkflowExecution(): Either<WorkflowExecutionStatusEntity> {
        return runBlocking {
            val finishWorkflowExecution = finishWorkflowExecutionAPIUseCase.invoke(currentWorkflowId, currentWorkflowRevisionId)
            when (finishWorkflowExecution) {
                is Either.Success -> {
                    ViewModelFactory.resetViewmodels()
                }
                is Either.Error -> {
                    errorText.postValue(finishWorkflowExecution.exception.userReadableMessage(ShareApp.context))
                }
            }
            finishWorkflowExecution
        }
    }

    /**
     * The optional file, text and widget data are forwarded unchanged to the use case, so the same
     * call closes plain, upload and form steps.
     */
    fun finishWorkflowExecutionStep(
        workflowId: Int,
        revisionId: Int,
        stepId: Int,
        contentFile: Pair<File, MediaType>? = null,
        contentText: String? = null,
        widgetData: Array<WidgetDataEntity>? = null
    ): Boolean{
        return runBlocking {
           try{
            val finishWorkflowExecution =
                finishWorkflowExecutionStepAPIUseCase.invoke(
                    workflowId,
                    revisionId,
                    stepId,
                    contentFile,
                    contentText,
                    widgetData
                )
            when (finishWorkflowExecution) {
                is Either.Success -> {
                    // Marks the step by id in the loaded array; if steps are not loaded or the id
                    // is absent, only the return value reports success.
                    getStepIndex(stepId)?.let { workflowSteps.value!![it].stepFinished = true }
                    true
                }
                is Either.Error -> {
                    false
                }
            }
        }catch(ex: Exception) {
           true
        }
        }
    }

    /**
     * Keeps the text before the first "+" of the due date, so "12:00+01:00" becomes "12:00"; a
     * date with no "+" is returned whole and a null date gives an empty string.
     */
    fun getDuedate(workflow: WorkflowEntity): String{
        return workflow.dueDate?.split("+")?.firstOrNull() ?: ""
    }

    /**
     * Fetching the status here also posts it to executionStatus as a side effect.
     */
    fun getExecutionMedia(
        context:Context,
        workflowId: Int,
        revisionId: Int,
        stepId: Int
    ){
        runBlocking {
                val workflowExecutionStatus = getWorkflowExecutionStatus(workflowId, revisionId)

                val executionMediaList =
                    workflowExecutionStatus?.executedSteps?.filter { it.stepId == stepId && it.status == "finished" }

                if (!executionMediaList.isNullOrEmpty ()){
                    // A finished execution without a content file returns early, leaving whatever
                    // media was shown before.
                    val contentFile = executionMediaList.first().contentFile ?: return@runBlocking
                    val downloadStepExecutionDataFromAPI = downloadStepExecutionDataFromAPIUseCase.invoke(context,contentFile)
                    when (downloadStepExecutionDataFromAPI) {
                        is Either.Success -> {
                            executionMedia.postValue( downloadStepExecutionDataFromAPI.data)
                        }
                        is Either.Error -> {
                            errorText.postValue(
                                downloadStepExecutionDataFromAPI.exception.userReadableMessage(
                                    context
                                )
                            )
                        }
                    }
                }else{
                    // Clearing the media keeps a previous step's file from staying visible on a
                    // step that has none.
                    executionMedia.postValue(null)
                }
          }
    }

    /**
     * Gives an empty string when no step is current or the current step needs no badge.
     */
    fun getMandatoryText(): String{
        return if(currentStep.value != null && showMandatoryBadge(currentStep.value!!)){
            ShareApp.context.getString(R.string.step_mandatory)
        }else ""
    }

    fun getRWContentDescription(contentDescription: String): String{
        return "hf_persists|$contentDescription"
    }

    /**
     * Linear search that returns the first index whose id matches, or null when steps are not
     * loaded or no step has that id.
     */
    fun getStepIndex(stepId:Int): Int? {
        workflowSteps.value?.forEachIndexed{ index,step ->
            if(step.id == stepId){
                return index
            }
        }
        return null
    }

    /**
     * Returns the number of steps loaded, or 0 when the request fails, in which case workflowSteps
     * keeps its previous array.
     */
    fun getSteps(workflowId: Int, revisionId: Int):Int = runBlocking{
            // The ids are passed through properties on the shared use case instance rather than as
            // arguments, so they must be set before invoke.
            getStepsFromAPIUseCase.workflowId = workflowId
            getStepsFromAPIUseCase.revisionId = revisionId
            when (val steps = getStepsFromAPIUseCase.invoke()) {
                is Either.Success -> {
                    // Set, not posted: callers read workflowSteps.value right after this returns.
                    workflowSteps.value = steps.data.toTypedArray()
                    steps.data.size
                }
                is Either.Error -> {
                    errorText.postValue(steps.exception.userReadableMessage(ShareApp.context))
                    0
                }
            }
    }

    /**
     * Must run after getSteps, because the database use case takes its ordered steps from whatever
     * workflowSteps holds at this moment. Each call replaces stepsListViewModel with a new list
     * model; that lateinit field cannot be read before the first call.
     */
    fun getStepsForStepList(workflowId: Int, revisionId: Int){
        getStepsFromAPIUseCase.workflowId = workflowId
        getStepsFromAPIUseCase.revisionId = revisionId

        getOrderedStepsFromApiUsecase.workflowId = workflowId
        getOrderedStepsFromApiUsecase.revisionId = revisionId

        getOrderedStepsFromDBUsecase.orderedSteps = workflowSteps.value

        stepsListViewModel =  RecyclerListViewModel(getOrderedStepsFromDBUsecase, getOrderedStepsFromApiUsecase, shareDataBase, shareDataBase.stepDao())
    }

    fun getWorkflowExecutionStatus(
        workflowId: Int,
        revisionId: Int,
    ): WorkflowExecutionStatusEntity? {
        // Returns the status directly as well as posting it, so blocking callers such as
        // updateStepStates need not wait for the LiveData to update.
        return runBlocking {
            val workflowExecutionStatus = getWorkflowExecutionStatusFromAPIUseCase.invoke(workflowId, revisionId)
            when (workflowExecutionStatus) {
                is Either.Success -> {
                    executionStatus.postValue( workflowExecutionStatus.data)
                    workflowExecutionStatus.data
                }
                is Either.Error -> {
                    errorText.postValue(workflowExecutionStatus.exception.userReadableMessage(ShareApp.context))
                    null
                }
            }
        }
    }

    /**
     * Appends the path to the base URL's string form; for workflow id 7 that path is
     * workflow/7/media/.
     */
    fun getWorkflowImageURL(workflow: WorkflowEntity): String {
        return "${httpUrl}workflow/${workflow.id}/media/"
    }

    /**
     * Only the first notification whose object id matches is checked; if its type is not one of
     * the two recognised ones, the text is empty even when a later match has a recognised type.
     * notificationViewModel must be set and its notifications loaded, or this throws.
     */
    fun getWorkflowNotificationText(workflow: WorkflowEntity): String{
        val notification  = notificationViewModel.notifications.value!!.firstOrNull {
            it.objectId?.toInt() == workflow.workflowId
        } ?: return ""
        return when (notification.type) {
            "workflowRevisionReleased" -> {
                ShareApp.context.getString(R.string.new_workflow_version_notification)
            }
            "addedToWorkflow" -> {
                ShareApp.context.getString(R.string.new_workflow_notification)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Returns null on failure after posting the message, so callers cannot tell an error apart
     * from a missing revision.
     */
    fun getWorkflowRevision(workflowId: Int): WorkflowRevisionsEntity?{
        return runBlocking {
            when (val workflowRevisions = getWorkflowRevisionFromAPIUseCase.invoke(workflowId)) {
                is Either.Success -> {
                    workflowRevisions.data
                }
                is Either.Error -> {
                    errorText.postValue(workflowRevisions.exception.userReadableMessage(ShareApp.context))
                    return@runBlocking null
                }

            }
        }
    }

    fun isCurrentStep(step: StepEntity): Boolean {
        return currentStep.value == step
    }

    /**
     * Reads the last value delivered to the event LiveData, so a toggle posted but not yet
     * delivered is not seen here.
     */
    val isStepListOpened: Boolean get() {
        return openStepListEvent.value == OpenStepListEvent.OPEN
    }

    /**
     * With 5 steps and step 4 current, this calls navigateToStep(5): step 4 is still closed by
     * endStepRoutine, but the bounds check then leaves the position at 4.
     */
    fun navigateToNextStep(){
        navigateToStep(currentStepNumber.value!! + 1)
    }

    /**
     * Going back only moves the position; the step being left is not finished or skipped.
     */
    fun navigateToPreviousStep(){
        if((workflowSteps.value?.isNotEmpty() == true) && currentStepNumber.value!! > 0) {
            // currentStepNumber is set synchronously but currentStep is posted, so for a moment
            // they can point at different steps; this must run on the main thread.
            currentStepNumber.value = currentStepNumber.value!! - 1
            currentStep.postValue(workflowSteps.value!![currentStepNumber.value!!])
        }
    }

    fun navigateToStep(index:Int){
        // Closes the step being left before the bounds check, so an index past the end still ends
        // the current step.
        endStepRoutine(index)

        if(workflowSteps.value!!.size - 1 >= index){
            currentStepNumber.value = index
            currentStep.postValue(workflowSteps.value!![currentStepNumber.value!!])
        }
    }

    fun refreshNotifications() {
            // The list refresh waits for the notifications to load, so the badges drawn by the
            // refreshed list use the new notifications.
            viewModelScope.launch(Dispatchers.IO) {
                notificationViewModel.getWorkflowNotifications()
                workflowsListViewModel.refresh()
            }
    }

    fun resetOpenStepListEvent(){
        _openStepListEvent.postValue(OpenStepListEvent.READY)
    }

    /**
     * mandatory is compared to true, so a null mandatory flag shows no badge.
     */
    fun showMandatoryBadge(step: StepEntity): Boolean{
        return step.mandatory == true && !stepIsFinished(step.id)
    }

    fun skipWorkflowExecutionStep(
        workflowId: Int,
        revisionId: Int,
        stepId: Int
    ) {
            runBlocking {
                when (skipWorkflowExecutionStepAPIUseCase.invoke(workflowId, revisionId, stepId)) {
                    is Either.Success -> {
                        // A skipped step is recorded as not finished, so a mandatory skipped step
                        // keeps its badge.
                        getStepIndex(stepId)?.let { workflowSteps.value!![it].stepFinished = false }
                        Timber.d("Step Sucessfully Skipped")
                    }
                    is Either.Error -> {
                        Timber.d("Error while skiping step")
                        // the server refuses to skip a mandatory step: the user is told it stays open
                        Toast.makeText(ShareApp.context, R.string.step_not_skipped, Toast.LENGTH_LONG).show()
                    }
                }
            }
    }

    fun startWorkflowExecution(
        workflowId: Int,
        revisionId: Int
    ){
        // The started execution returned by the server is not kept; only a failure becomes
        // visible, through errorText.
        runBlocking {
            when (val response = startWorkflowExecutionAPIUseCase.invoke(workflowId, revisionId)) {
                is Either.Success -> {
                    response.data
                }
                is Either.Error -> {
                    errorText.postValue(response.exception.userReadableMessage(ShareApp.context))
                }
            }
        }

    }

    /**
     * Gives false for unknown ids and before steps are loaded, so the badge logic treats such
     * steps as open.
     */
    fun stepIsFinished(stepId: Int):Boolean{
      return getStepIndex(stepId)?.let { workflowSteps.value!![it].stepFinished } ?: false
    }

    fun stepIsFinished(step: StepEntity):Boolean{
        return stepIsFinished(step.id)
    }

    fun timetrackWorkflowExecutionStep(
        workflowId: Int,
        revisionId: Int,
        stepId: Int,
        startedAt: String,
        stoppedAt: String){

            // The result is only logged on success; a failure produces no message and no state
            // change.
            runBlocking {
                val timetrackStep = timetrackWorkflowExecutionAPIUseCase.invoke(workflowId, revisionId, stepId, startedAt, stoppedAt)
                if(timetrackStep is Either.Success){
                    Timber.d("timetracking Succesfull -> ${timetrackStep.data}")
                }
            }
    }

    fun toggleOpenAndCloseStepList(){
        // Decides from the delivered state: READY or CLOSE both lead to OPEN, and only OPEN leads
        // to CLOSE.
        _openStepListEvent.postValue(if(!isStepListOpened){ OpenStepListEvent.OPEN } else {OpenStepListEvent.CLOSE})
    }

    fun toggleStepInfo(){
        stepInfoVisibal.value = !stepInfoVisibal.value!!
    }

    /**
     * Merges the server's status into the local steps on the main thread, since workflowSteps is
     * set rather than posted. Steps reported as finished are marked finished; no step is ever
     * marked unfinished here.
     */
    fun updateStepStates(){

        val workflowExecutionStatus = getWorkflowExecutionStatus(currentWorkflowId, currentWorkflowRevisionId)

        if(workflowExecutionStatus != null && workflowSteps.value != null){
            // This is the same array reference, changed in place; setting it again is what
            // notifies the observers of the changed flags.
            var updateSteps = workflowSteps.value
            workflowExecutionStatus.executedSteps?.forEach{ executedStep ->
                getStepIndex(executedStep.stepId!!)?.let {
                    if(executedStep.status == "finished") updateSteps!![it].stepFinished = true
                }
            }
            workflowSteps.value = updateSteps
        }
    }

    /**
     * Unlike getWorkflowNotificationText, any matching notification of either recognised type
     * counts, not only the first match.
     */
    fun workflowHasNotification(workflow: WorkflowEntity): Boolean{
        notificationViewModel.notifications.value!!.forEach {
            if(it.objectId?.toInt() == workflow.workflowId && listOf("workflowRevisionReleased", "addedToWorkflow").contains(it.type)){
                return true
            }
        }
        return false
    }
}
