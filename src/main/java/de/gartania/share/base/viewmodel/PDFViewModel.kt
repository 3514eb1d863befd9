package de.gartania.share.base.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.gartania.share.base.core.Either
import de.gartania.share.base.usecases.DownloadPDFFromAPIUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject

import timber.log.Timber

import java.io.File

/** The PDF of a workflow step, for PDFFragment. */
class PDFViewModel : ViewModel(), KoinComponent {

    private val downloadPDFFromAPIUseCase: DownloadPDFFromAPIUseCase by inject()

    private val _pdfFile = MutableLiveData<File>()
    val pdfFile: LiveData<File> = _pdfFile

    /** Downloads the step's PDF (its media, as FileService addresses it) and hands its file to the viewer. */
    fun loadPDF(context: Context, workflowId: Int, revisionId: Int, stepId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = downloadPDFFromAPIUseCase(context, "workflows/$workflowId/revisions/$revisionId/steps/$stepId/media", "$workflowId-$stepId.pdf")) {
                is Either.Success -> _pdfFile.postValue(result.data)
                is Either.Error -> Timber.e(result.exception)
            }
        }
    }
}
