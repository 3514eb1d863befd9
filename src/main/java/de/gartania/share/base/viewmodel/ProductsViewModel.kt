/*
 * Holds the state for the product screens: the product list, one product's details, its documents,
 * teams, participants and linked cases, plus a component and subcomponent drill-down. Data comes
 * from injected use cases and the Room database. Results go into private MutableLiveData through
 * postValue, so they can be written from background threads, and the UI reads the public LiveData
 * views and the map/switchMap values derived from productEntity. Web socket messages about the
 * shown product refresh its document list or reload its details. The drill-down keeps a back stack
 * whose last entry is the current view, and a root list must be pushed before deeper entries can
 * be added.
 */
package de.gartania.share.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import de.gartania.share.base.core.Either
import de.gartania.share.base.core.Event
import de.gartania.share.base.core.SessionManager
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.base.data.room.entity.ComponentEntity
import de.gartania.share.base.data.room.entity.DocumentEntity
import de.gartania.share.base.data.room.entity.ProductEntity
import de.gartania.share.base.data.room.entity.SubcomponentEntity
import de.gartania.share.base.data.room.entity.TeamsEntity
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.fileManagement.FileEntity
import de.gartania.share.base.fileManagement.usecases.GetFileFromDBUseCase
import de.gartania.share.base.fileManagement.usecases.InsertFileToDBUseCase
import de.gartania.share.base.usecases.GetComponentDetailsFromApiUseCase
import de.gartania.share.base.usecases.GetFilteredProductsFromAPIUseCase
import de.gartania.share.base.usecases.GetProductByCodeFromAPIUseCase
import de.gartania.share.base.usecases.GetProductDocumentsFromAPIUseCase
import de.gartania.share.base.usecases.GetProductDocumentsFromDBUseCase
import de.gartania.share.base.usecases.GetProductFromAPIUseCase
import de.gartania.share.base.usecases.GetProductTeamsFromAPIUseCase
import de.gartania.share.base.usecases.GetProductsFromAPIUseCase
import de.gartania.share.base.usecases.GetProductsFromDBUseCase
import de.gartania.share.base.usecases.GetSubcomponentDetailsFromApiUseCase
import de.gartania.share.base.utility.RoomPaginationDataLogic
import de.gartania.share.base.utility.createDocumentEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

class ProductsViewModel : ViewModel(), KoinComponent {

	/**
	 * Each dependency is resolved lazily through Koin on first access, so a missing binding fails
	 * only when that property is first read.
	 */
	val getProductsFromDBUseCase: GetProductsFromDBUseCase by inject()
	val getFilteredProductsFromDBUseCase: GetFilteredProductsFromAPIUseCase by inject()
	val getProductsFromAPIUseCase: GetProductsFromAPIUseCase by inject()
	val getProductFromAPIUseCase: GetProductFromAPIUseCase by inject()
	val getProductByCodeFromAPIUseCase: GetProductByCodeFromAPIUseCase by inject()
	val getProductDocumentsFromAPIUseCase: GetProductDocumentsFromAPIUseCase by inject()
	val getProductDocumentsFromDBUseCase: GetProductDocumentsFromDBUseCase by inject()
	val getComponentDetailsFromApiUseCase: GetComponentDetailsFromApiUseCase by inject()
	val getProductTeamsFromAPIUseCase: GetProductTeamsFromAPIUseCase by inject()
	val getSubcomponentDetailsFromApiUseCase: GetSubcomponentDetailsFromApiUseCase by inject()
	val shareDataBase: ShareDatabase by inject()
	val insertFileToDBUseCase: InsertFileToDBUseCase by inject()
	val getFileFromDBUseCase: GetFileFromDBUseCase by inject()
	val webSocketViewModel: WebSocketViewModel by inject()
	val sessionManager: SessionManager by inject()
	val productExpertRecyclerListViewmodel: RecyclerListViewModel<UserEntity> by inject()


	//ProductDetails
	private val _productEntity = MutableLiveData<ProductEntity>()
	/**
	 * Both getProductDetails overloads set this value, and every tab flag, overview list and
	 * component list below is derived from it.
	 */
	var productEntity: LiveData<ProductEntity> = _productEntity

	private val _productQRCodeScanResult = MutableLiveData<ProductEntity?>()
	/**
	 * Set only by the barcode lookup and reset to null by resetProductQRCodeScanResult, so null
	 * means there is no pending scan result.
	 */
	var productQRCodeScanResult: LiveData<ProductEntity?> = _productQRCodeScanResult

	//ProductListRecyclerView
	lateinit var productsListViewModel: RecyclerListViewModel<ProductEntity>

	// LiveData of TabLayout Tab Visibility
	val canSeeDetails = productEntity.map { productEntity ->
		return@map productEntity.canSeeDetailsTab
	}

	val canSeeExperts = productEntity.map { productEntity ->
		return@map productEntity.canSeeProductExpert
	}

	val canSeeDocuments = productEntity.map { productEntity ->
		return@map productEntity.canSeeProductDocument
	}

	/**
	 * Adding needs both rights: a product with canCreateDocument true but canSeeProductDocument
	 * false yields false.
	 */
	val canAddDocuments = productEntity.map { productEntity ->
		return@map productEntity.canCreateDocument && productEntity.canSeeProductDocument
	}

	//Error handling - Event of Exception
	private val _errorEvent = MutableLiveData<Event<Exception>>()
	val errorEvent: LiveData<Event<Exception>> get() = _errorEvent

	//Loading Indicator
	private val _isLoading = MutableLiveData(false)
	/**
	 * Starts false. Both getProductDetails overloads set it to true before a request and back to
	 * false on success and on error.
	 */
	val isLoading: LiveData<Boolean> get() = _isLoading

	//Navigation
	private val _navigateToExpertList = MutableLiveData<Event<Unit>>()
	val navigateToExpertList: LiveData<Event<Unit>> get() = _navigateToExpertList

	internal val _navigateToMediaFragment = MutableLiveData<Event<FileEntity>>()
	val navigateToMediaFragment: LiveData<Event<FileEntity>> get() = _navigateToMediaFragment

	private val _showUnSupportedFileErrorDialogEvent = MutableLiveData<Event<Unit>>()
	val showUnSupportedFileErrorDialogEvent: LiveData<Event<Unit>> get() = _showUnSupportedFileErrorDialogEvent

	private val _currentProductDetailPageType =
		MutableLiveData(ProductDetailPageType.OVERVIEW)
	val currentProductDetailPageType: LiveData<ProductDetailPageType> get() = _currentProductDetailPageType

	private val _showFilePickerAlertDialogEvent = MutableLiveData<Event<Unit>>()
	val showFilePickerAlertDialogEvent: LiveData<Event<Unit>> get() = _showFilePickerAlertDialogEvent

	private val _productDocumentRefreshEvent = MutableLiveData<Event<Unit>>()
	val productDocumentRefreshEvent: LiveData<Event<Unit>> get() = _productDocumentRefreshEvent

	private val _productTeamEntities = MutableLiveData<List<TeamsEntity>>()
	val productTeamEntities: LiveData<List<TeamsEntity>> get() = _productTeamEntities

	//Filters of Tabs
	val productsSearchWord = MutableLiveData("")
	/**
	 * Replaced on every getProductDocuments call. The web socket handlers refresh whichever
	 * instance is current when a message arrives, and they skip the refresh while it is null.
	 */
	var productDocumentsRecyclerListViewModel: RecyclerListViewModel<DocumentEntity>? = null
	val productParticipantSearchWord = MutableLiveData("")

	//Participant List
	val productParticipantList = productParticipantSearchWord.switchMap(ProductParticipantListSource(this)::apply)

	//Case List
	val productLinkedCaseList = productEntity.map { product ->
		product.cases?.toList() ?: emptyList()
	}
	private val _onClickLinkedCaseEvent = MutableLiveData<Event<CaseEntity>>()
	val onClickLinkedCaseEvent: LiveData<Event<CaseEntity>> get() = _onClickLinkedCaseEvent

	// Product Component/ SubComponent handling
	private val _productComponentNavBackStack =
		MutableLiveData<ArrayList<ProductComponentNavDirection>>()
	val productComponentNavBackStack: LiveData<ArrayList<ProductComponentNavDirection>> get() = _productComponentNavBackStack
	/**
	 * The current drill-down position is the last stack entry. An unset or empty stack maps to
	 * null, which makes setProductComponents fall back to a root list.
	 */
	val currentProductComponentNavDirection = productComponentNavBackStack.map {
		if (it.isNullOrEmpty()) return@map null
		else return@map it[it.size - 1]
	}
	/**
	 * Back is enabled only on the COMPONENTS page and away from the root. For example, the stack
	 * [COMPONENT_LIST 5, COMPONENT_OVERVIEW 12] gives true on COMPONENTS and false on OVERVIEW.
	 */
	val isBackPressedButtonEnabled = currentProductDetailPageType.switchMap { detailPageType ->
		return@switchMap isRootOfProductComponent.map {
			return@map detailPageType == ProductDetailPageType.COMPONENTS && it.not()
		}
	}
	/**
	 * Root means zero or one entries, which matches navigateBackFromProductComponent never popping
	 * below one entry.
	 */
	val isRootOfProductComponent =
		productComponentNavBackStack.map { return@map (it.isNullOrEmpty() || it.size < 2) }

	private val _currentProductComponentPath = MutableLiveData<CharSequence>()
	val currentProductComponentPath: LiveData<CharSequence> get() = _currentProductComponentPath

	var productComponents = productEntity.map { product ->
		product.components
	}

	// Lists for OverviewRecyclerVIew
	val productOverviewList = productEntity.map { product ->
		ArrayList<Any>().apply { add(product); addAll(product.documents) }
	}

	private val _componentEntity = MutableLiveData<ComponentEntity>()
	var componentEntity: LiveData<ComponentEntity> = _componentEntity

	/**
	 * Rows are the component first, then its subcomponents, then its documents, and a null list is
	 * skipped rather than added.
	 */
	val componentOverviewList = _componentEntity.map { component ->
		ArrayList<Any>().apply { add(component); component.subcomponents?.let { addAll(it) }; component.documents?.let { addAll(it) } }
	}

	private val _subcomponentEntity = MutableLiveData<SubcomponentEntity>()
	var subcomponentEntity: LiveData<SubcomponentEntity> = _subcomponentEntity

	val subcomponentOverviewList = _subcomponentEntity.map(SubcomponentOverviewMapper::apply)


	/**
	 * The default productId is read once, at call time, so the handlers keep filtering on that id
	 * even if another product is loaded later. With no product loaded the id is null and every
	 * message is ignored. A matching added, deleted or updated message refreshes the current
	 * document list and posts productDocumentRefreshEvent.
	 */
	fun addProductDocumentListener(
		scope: CoroutineScope,
		productId: Int? = productEntity.value?.id
	) {
		webSocketViewModel.handleMessageOfType(scope, "productDocumentAdded") {
			val eventProductId = it.getDocumentsProductId()
			if (productId != null && eventProductId == productId) {
				productDocumentsRecyclerListViewModel?.refresh()
				_productDocumentRefreshEvent.postValue(Event(Unit))
			}
		}
		webSocketViewModel.handleMessageOfType(
			scope,
			"productDocumentDeleted"
		) {
			val eventProductId = it.getDocumentsProductId()
			if (productId != null && eventProductId == productId) {
				productDocumentsRecyclerListViewModel?.refresh()
				_productDocumentRefreshEvent.postValue(Event(Unit))
			}
		}
		webSocketViewModel.handleMessageOfType(
			scope,
			"productDocumentUpdated"
		) {
			val eventProductId = it.getDocumentsProductId()
			if (productId != null && eventProductId == productId) {
				productDocumentsRecyclerListViewModel?.refresh()
				_productDocumentRefreshEvent.postValue(Event(Unit))
			}
		}
	}

	/**
	 * A productUpdated message naming the shown product reloads its details. Both handlers read
	 * productEntity.value with !!, so a product must be loaded when a message arrives, or they
	 * throw NullPointerException.
	 */
	fun addProductDetailsListener(scope: CoroutineScope) {
		webSocketViewModel.handleMessageOfType(
			scope,
			"productUpdated"
		) {
			val eventProductId = it.getProductId()
			val productId = productEntity.value!!.id
			if (eventProductId == productId) {
				refreshProductDetails()
			}
		}
		webSocketViewModel.handleMessageOfType(scope, "productDeleted") {
			val eventProductId = it.getProductId()
			val productId = productEntity.value!!.id
		}
	}


	/**
	 * Reads the stored file for the document's attachment on the IO dispatcher, so successCallback
	 * runs on an IO thread. A failed read posts to errorEvent and does not call successCallback.
	 */
	private fun getProductDocumentFile(
		coroutineScope: CoroutineScope,
		documentEntity: DocumentEntity,
		successCallback: (FileEntity?) -> Unit
	) {
		coroutineScope.launch(Dispatchers.IO) {
			val fileResult = getFileFromDBUseCase(documentEntity.attachment)
			if (fileResult is Either.Success) {
				successCallback(fileResult.data)
			} else if (fileResult is Either.Error) {
				_errorEvent.postValue(Event(fileResult.exception))
			}
		}

	}

	/**
	 * Stores the file on the IO dispatcher and calls successCallback only when the insert
	 * succeeds. Any error goes to errorEvent instead.
	 */
	internal fun insertProductDocumentFile(
		coroutineScope: CoroutineScope,
		productDocumentFile: FileEntity,
		successCallback: () -> Unit
	) {
		coroutineScope.launch(Dispatchers.IO) {
			val fileResult = insertFileToDBUseCase(productDocumentFile)
			if (fileResult is Either.Success) {
				successCallback()
			} else if (fileResult is Either.Error) {
				_errorEvent.postValue(Event(fileResult.exception))
			}
		}

	}

	/**
	 * Pushes only when the stack already has a current entry, so
	 * navigateToProductComponentRootList must run first; otherwise the call is ignored. The same
	 * list is changed in place and reposted so that observers are notified.
	 */
	private fun navigateToProductComponentListItem(direction: ProductComponentNavDirection) {
		if (currentProductComponentNavDirection.value != null) {
			val navStack =
				_productComponentNavBackStack.value
			navStack!!.add(direction)
			_productComponentNavBackStack.postValue(navStack)
		}
	}

	/**
	 * The default id comes from the already loaded componentEntity, so a call without an argument
	 * needs a prior load and reloads that same component. The API result replaces
	 * _componentEntity, and the call is skipped once viewModelScope is cancelled.
	 */
	fun setComponentEntity(componentId: Int = componentEntity.value!!.id) {
		getComponentDetailsFromApiUseCase.setParam(componentId)
		if (viewModelScope.isActive) {
			RoomPaginationDataLogic.temporaryAPIOnlyCall(
				viewModelScope,
				getComponentDetailsFromApiUseCase,
				{ _componentEntity.postValue(it) },
				{ _errorEvent.postValue(Event(it)) }
			)
		}

	}

	/**
	 * Does nothing without a product id. Otherwise the document's file is read and passed to a
	 * FileEntityHandler built from this ViewModel, the scope, the document and the id.
	 */
	fun setNavigateToMediaFragment(
		scope: CoroutineScope = viewModelScope,
		productId: Int? = productEntity.value?.id,
		document: DocumentEntity
	) {
		if (productId != null) {
			getProductDocumentFile(scope, document, FileEntityHandler(this, scope, document, productId))
		}
	}

	/**
	 * Works like setComponentEntity for subcomponents: the default id is the id of the loaded
	 * subcomponent, and the result replaces _subcomponentEntity.
	 */
	fun setSubComponentEntity(subComponentId: Int = subcomponentEntity.value!!.id) {
		getSubcomponentDetailsFromApiUseCase.setParam(subComponentId)
		if (viewModelScope.isActive) {
			RoomPaginationDataLogic.temporaryAPIOnlyCall(
				viewModelScope, getSubcomponentDetailsFromApiUseCase,
				{ _subcomponentEntity.postValue(it) },
				{ _errorEvent.postValue(Event(it)) }
			)
		}

	}

	/**
	 * On success the entity is posted, loading ends and the team members for the same id are
	 * fetched next. On error the exception is posted and loading also ends.
	 */
	fun getProductDetails(productId: Int) {
		getProductFromAPIUseCase.setParam(productId)
		if (viewModelScope.isActive) {
			_isLoading.postValue(true)
			RoomPaginationDataLogic.temporaryAPIOnlyCall(
				viewModelScope, getProductFromAPIUseCase,
				{
					_productEntity.postValue(it)
					_isLoading.postValue(false)
					getProductTeamMembersList(productId)
				},
				{
					_errorEvent.postValue(Event(it))
					_isLoading.postValue(false)
				})
		}

	}

	/**
	 * Runs in the caller's lifecycle scope, so the request ends with that owner and not with the
	 * ViewModel. A hit is posted both as the scan result and as the current product.
	 */
	fun getProductDetails(lifecycleOwner: LifecycleOwner, productBarcode: String) {
		_isLoading.postValue(true)

		lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
			val result = getProductByCodeFromAPIUseCase.invoke(productBarcode)
			if (result is Either.Success) {
				_productQRCodeScanResult.postValue(result.data)
				_productEntity.postValue(result.data)
				_isLoading.postValue(false)
			} else if (result is Either.Error) {
				_errorEvent.postValue(Event(result.exception))
				_isLoading.postValue(false)
			}
		}
	}


	/**
	 * Both use cases get the product id before a new list ViewModel is built over the documents
	 * DAO. The new list then replaces the previous one and is refreshed at once.
	 */
	fun getProductDocuments(productId: Int) {
		getProductDocumentsFromAPIUseCase.setParam(productId)
		getProductDocumentsFromDBUseCase.setParam(productId)
		val dataSource = RecyclerListViewModel(
			getProductDocumentsFromDBUseCase,
			getProductDocumentsFromAPIUseCase,
			shareDataBase,
			shareDataBase.documentsDao()
		)
		productDocumentsRecyclerListViewModel = dataSource
		dataSource.refresh()
	}

	/**
	 * Calls the teams use case with argument 1 and keeps only the results of the returned Page. A
	 * null results list becomes an empty list.
	 */
	fun getProductTeamMembersList(productId: Int) {
		viewModelScope.launch(Dispatchers.IO) {
			getProductTeamsFromAPIUseCase.setParam(productId)
			val result = getProductTeamsFromAPIUseCase.invoke(1)
			if (result is Either.Success) {
				val remoteTeamResult: Page<TeamsEntity> = result.data
				val teamEntities = remoteTeamResult.results?.let { list ->
					list.toList()
				} ?: emptyList()


				_productTeamEntities.postValue(teamEntities)
			} else if (result is Either.Error) {
				_errorEvent.postValue(Event(result.exception))

			}
		}
	}

	fun getUploadFileByUUID(uuid: String) = shareDataBase.fileDao().getFileLiveDataByUUID(uuid)

	/**
	 * Must be called before updateSearchQueryForProducts, because productsListViewModel is
	 * lateinit and reading it earlier throws. The product list has its own search use case and has
	 * caching enabled.
	 */
	fun initProductList() {
		productsListViewModel = RecyclerListViewModel(
			getEntityFromDBUseCase = getProductsFromDBUseCase,
			getEntityFromAPIUseCase = getProductsFromAPIUseCase,
			shareDataBase = shareDataBase,
			entityDao = shareDataBase.productDao(),
			searchEntityFromAPIUseCase = getFilteredProductsFromDBUseCase,
			enableCaching = true
		)
	}

	/**
	 * Builds a document entity from the file for the given creator and inserts it. Because it runs
	 * in GlobalScope, the insert keeps running after this ViewModel is cleared.
	 */
	fun insertProductDocument(createdByUserId: Int, fileEntity: FileEntity) {
		GlobalScope.launch(Dispatchers.IO) {
			val documentEntity = fileEntity.createDocumentEntity(
				createdByUserId,
			)
			shareDataBase.documentsDao().insert(documentEntity)
		}
	}

	/**
	 * Pops the top entry but never the last one. For example, [COMPONENT_LIST 5,
	 * COMPONENT_OVERVIEW 12] becomes [COMPONENT_LIST 5], and a stack with one entry is left
	 * unchanged.
	 */
	fun navigateBackFromProductComponent() {
		val navStack =
			_productComponentNavBackStack.value
		if (navStack != null && navStack.size > 1) {
			navStack.removeAt(navStack.size - 1)
			_productComponentNavBackStack.postValue(navStack)
		}
	}

	fun navigateToExpertsList() {
		_navigateToExpertList.postValue(Event(Unit))
	}

	fun navigateToProductComponentOverviewList(itemId: Int) {
		navigateToProductComponentListItem(
			ProductComponentNavDirection(
				ComponentViewType.COMPONENT_OVERVIEW,
				itemId
			)
		)
	}

	/**
	 * Sets and navigates to the new ComponentList
	 */
	fun navigateToProductComponentRootList(componentOrSubComponentOrSystemId: Int) {
		// Starts a new stack that holds only the root list entry, which discards any earlier
		// drill-down.
		val navDirection =
			ProductComponentNavDirection(
				ComponentViewType.COMPONENT_LIST,
				componentOrSubComponentOrSystemId
			)
		val navStack =
			ArrayList<ProductComponentNavDirection>()
		navStack.add(navDirection)
		_productComponentNavBackStack.postValue(navStack)
	}

	fun navigateToProductSubComponentOverviewList(subComponentId: Int) {
		navigateToProductComponentListItem(
			ProductComponentNavDirection(
				ComponentViewType.SUBCOMPONENT_OVERVIEW,
				subComponentId
			)
		)
	}

	fun onClickLinkedCaseEvent(caseEntity: CaseEntity) {
		_onClickLinkedCaseEvent.postValue(Event(caseEntity))
	}

	/**
	 * Does nothing when no product is loaded. Otherwise it reloads by that product's id, which
	 * also refetches its teams.
	 */
	fun refreshProductDetails() = productEntity.value?.let { getProductDetails(it.id) }

	fun resetProductQRCodeScanResult() {
		_productQRCodeScanResult.postValue(null)
	}

	fun setCurrentProductDetailPageType(productDetailPageType: ProductDetailPageType) {
		_currentProductDetailPageType.postValue(productDetailPageType)
	}

	/**
	 * Reloads the entity for the current entry when that entry is an overview. For a list entry or
	 * an empty stack it resets to a root list for orgStructureItemId. The overview reloads use the
	 * ids of the already loaded entities, not the id stored in the stack entry.
	 */
	fun setProductComponents(orgStructureItemId: Int) {
		when (currentProductComponentNavDirection.value?.componentViewType) {
			ComponentViewType.COMPONENT_OVERVIEW -> setComponentEntity()
			ComponentViewType.SUBCOMPONENT_OVERVIEW -> setSubComponentEntity()
			else -> navigateToProductComponentRootList(orgStructureItemId)
		}
	}

	fun showFilePickerAlertDialog() {
		_showFilePickerAlertDialogEvent.postValue(Event(Unit))
	}

	fun showUnSupportedFileErrorDialog() {
		_showUnSupportedFileErrorDialogEvent.postValue(Event(Unit))
	}

	/**
	 * Writes the fetched product to the Room product table and not to productEntity, so only
	 * observers of the database see the result.
	 */
	fun updateProductEntity(coroutineScope: CoroutineScope, productId: Int) {
		coroutineScope.launch(Dispatchers.IO) {
			getProductFromAPIUseCase.setParam(productId)
			val result = getProductFromAPIUseCase()
			if (result is Either.Success) {
				shareDataBase.productDao().insert(result.data)
			} else if (result is Either.Error) {
				_errorEvent.postValue(Event(result.exception))

			}
		}
	}

	fun updateSearchQueryForProducts(newQuery: String) {
		productsListViewModel.setSearchQuery(newQuery)
	}

	data class ProductComponentNavDirection(
		var componentViewType: ComponentViewType,
		//ORGSTRUCTUREITEM if componentViewType==COMPONENT_LIST
		//COMPONENT/SUBCOMPONENTID depending on componentViewType
		var id: Int
	)

	enum class ProductDetailPageType {
		OVERVIEW, COMPONENTS, PARTICIPANTS, LINKED_CASE
	}

	enum class ComponentViewType {
		COMPONENT_LIST, COMPONENT_OVERVIEW, SUBCOMPONENT_OVERVIEW

	}

}
