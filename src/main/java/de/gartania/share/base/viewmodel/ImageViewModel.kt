package de.gartania.share.base.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.gartania.share.base.core.Either
import de.gartania.share.base.usecases.DownloadImageFromAPIUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.KoinComponent
import org.koin.core.inject

import timber.log.Timber

import java.io.File

/** The picture of a workflow instruction step; screens hold one per key of ViewModelFactory. */
class ImageViewModel : ViewModel(), KoinComponent {

    private val downloadImageFromAPIUseCase: DownloadImageFromAPIUseCase by inject()

    private val _image = MutableLiveData<File?>()
    val image: LiveData<File?> = _image

    private var loadJob: Job? = null

    /** Downloads (or takes from the cache) the step's picture; the previous one is dropped first. */
    fun loadImage(context: Context, workflowId: Int, revisionId: Int, stepId: Int) {
        _image.value = null
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            when (val result = downloadImageFromAPIUseCase(context, workflowId, revisionId, stepId)) {
                is Either.Success -> withContext(Dispatchers.Main) { _image.value = result.data }
                is Either.Error -> Timber.e(result.exception)
            }
        }
    }
}
