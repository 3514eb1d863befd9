package de.gartania.share.base.viewmodel

import androidx.lifecycle.ViewModel

import org.koin.core.KoinComponent

/** No member of it is used anywhere yet; screens hold one per key of ViewModelFactory. */
class SharePDFViewModel : ViewModel(), KoinComponent
