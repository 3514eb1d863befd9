/*
 * Holds the settings screen's state. On construction it starts three background requests for the
 * data-protection text, terms of use and legal notice, and publishes each result through its own
 * LiveData. The autostart flag lives in SharedPreferences under "autoStart". Configuration is
 * refreshed from the API and saved to the database, with a fallback to the stored copy. The paging
 * flags and scroll commands are plain LiveData that the view sets and reads back, and every update
 * uses postValue so it can run on IO threads.
 */
package de.gartania.share.base.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.gartania.share.base.core.Either
import de.gartania.share.base.core.Event
import de.gartania.share.base.data.room.entity.ConfigEntity
import de.gartania.share.base.data.room.entity.ContentEntity
import de.gartania.share.base.usecases.GetConfigFromAPIUseCase
import de.gartania.share.base.usecases.GetConfigFromDBUseCase
import de.gartania.share.base.usecases.GetDataProtectionFromAPIUseCase
import de.gartania.share.base.usecases.GetLegalNoticeFromAPIUseCase
import de.gartania.share.base.usecases.GetTermsOfUseFromAPIUseCase
import de.gartania.share.base.usecases.InsertConfigToDBUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class SettingsViewModel : ViewModel(), KoinComponent {

    /**
     * All injected dependencies are resolved lazily through Koin on first access, not when the
     * ViewModel is constructed.
     */
    val sharedPreferences: SharedPreferences by inject()

    val getConfigFromAPIUseCase: GetConfigFromAPIUseCase by inject()

    val getConfigFromDBUseCase: GetConfigFromDBUseCase by inject()

    val insertConfigToDBUseCase: InsertConfigToDBUseCase by inject()

    private val getDataProtectionFromAPIUseCase: GetDataProtectionFromAPIUseCase by inject()

    private val getTermsOfUseFromAPIUseCase: GetTermsOfUseFromAPIUseCase by inject()

    private val getLegalNoticeFromAPIUseCase: GetLegalNoticeFromAPIUseCase by inject()

    private val _isAutoStartEnabled = MutableLiveData<Boolean>()

    val isAutoStartEnabled: LiveData<Boolean> = _isAutoStartEnabled

    /**
     * Each posted control value is wrapped in a new Event instance.
     */
    private val _scrollViewControl = MutableLiveData<Event<Int>>()

    val scrollViewControl: LiveData<Event<Int>> = _scrollViewControl

    private val _enablePageUp = MutableLiveData(false)

    val enablePageUp: LiveData<Boolean> = _enablePageUp

    private val _enablePageDown = MutableLiveData(false)

    val enablePageDown: LiveData<Boolean> = _enablePageDown

    private val _configEntity = MutableLiveData<ConfigEntity>()

    /**
     * Receives null when the database read or insert fails, so observers must handle a null
     * configuration.
     */
    val configEntity: MutableLiveData<ConfigEntity> = _configEntity

    private val _dataProtection = MutableLiveData<String>()

    val dataProtection: LiveData<String> = _dataProtection

    private val _termsOfUse = MutableLiveData<String>()

    val termsOfUse: LiveData<String> = _termsOfUse

    private val _legalNotice = MutableLiveData<ContentEntity>()

    val legalNotice: LiveData<ContentEntity> = _legalNotice

    /**
     * The three launches run independently, so their completion order is not fixed. A failed
     * request is only logged, and its LiveData then never receives a value.
     */
    init {
        setDataProtection()
        setTermsOfUse()
        setLegalNotice()
    }

    /**
     * Reads the stored configuration as the fallback path of requestConfiguration.
     */
    private fun getConfigurationToDB(scope: CoroutineScope) {
        scope.launch(Dispatchers.IO) {
            when (val response = getConfigFromDBUseCase.invoke()) {
                is Either.Success -> {
                    _configEntity.postValue(response.data)
                }
                is Either.Error -> _configEntity.postValue(null)
            }
        }
    }

    /**
     * Publishes the entity returned by the insert use case, not the argument passed in.
     */
    private fun insertConfigurationToDB(scope: CoroutineScope, entity: ConfigEntity) {
        scope.launch(Dispatchers.IO) {
            when (val response = insertConfigToDBUseCase.invoke(entity)) {
                is Either.Success -> {
                    _configEntity.postValue(response.data)
                }
                is Either.Error -> _configEntity.postValue(null)
            }
        }
    }

    private fun setDataProtection() {
        viewModelScope.launch(Dispatchers.IO) {
            // On success the data is converted with toString before posting, so the LiveData
            // carries text rather than the use case's own type.
            when (val response = getDataProtectionFromAPIUseCase.invoke()) {
                is Either.Success -> _dataProtection.postValue(response.data.toString())
                is Either.Error -> Timber.d(response.exception)
            }
        }
    }

    private fun setLegalNotice() {
        // Unlike the other two texts, the legal notice is posted as a ContentEntity without
        // conversion.
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = getLegalNoticeFromAPIUseCase.invoke()) {
                is Either.Success -> _legalNotice.postValue(response.data)
                is Either.Error -> Timber.d(response.exception)
            }
        }
    }

    private fun setTermsOfUse() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = getTermsOfUseFromAPIUseCase.invoke()) {
                is Either.Success -> _termsOfUse.postValue(response.data.toString())
                is Either.Error -> Timber.d(response.exception)
            }
        }
    }

    @Suppress("unused")
    fun changeAutoStartState(newState: Boolean) {
        // Persists the flag without updating isAutoStartEnabled, so observers keep the old value
        // until initAutoStartState or toggleAutoStart runs. apply writes to disk asynchronously.
        sharedPreferences.edit().putBoolean("autoStart", newState).apply()
    }

    fun initAutoStartState() {
        // Returns false when the key was never written. The init block does not call this, so the
        // view must call it before isAutoStartEnabled has a value.
        _isAutoStartEnabled.postValue(sharedPreferences.getBoolean("autoStart", false))
    }

    // Stores the fetched configuration, or falls back to the stored one if the request fails
    fun requestConfiguration(coroutineScope: CoroutineScope) {
        // The follow-up database call launches in the same caller-supplied scope, so cancelling
        // that scope also stops the insert or fallback read.
        coroutineScope.launch(Dispatchers.IO) {
            when (val response = getConfigFromAPIUseCase.invoke()) {
                is Either.Success -> insertConfigurationToDB(coroutineScope, response.data)
                is Either.Error -> getConfigurationToDB(coroutineScope)
            }
        }
    }

    fun setEnablePageDown(enable: Boolean) {
        // postValue hands the value to the main thread. If several values are posted before it
        // runs, observers receive only the last one.
        _enablePageDown.postValue(enable)
    }

    fun setEnablePageUp(enable: Boolean) {
        _enablePageUp.postValue(enable)
    }

    fun setScrollviewControlEvent(control: Int) {
        // Posting the same control value twice still produces two distinct Event objects.
        _scrollViewControl.postValue(Event(control))
    }

    fun toggleAutoStart(checked: Boolean) {
        // Updates observers first and then persists the same value, keeping the LiveData and the
        // stored preference in step.
        _isAutoStartEnabled.postValue(checked)
        sharedPreferences.edit().putBoolean("autoStart", checked).apply()
    }

}
