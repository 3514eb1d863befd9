/*
 * Robolectric tests that write each entity type through its DAO and read it back. They check that
 * nested objects, enums, arrays, lists and dates survive the round trip, and that updates and
 * deletes take effect. The database is taken lazily from Koin, which the application starts in
 * each test. Paged queries are read through the page helper, which loads a first page of up to 50
 * items.
 */
package de.gartania.share.base.data.room

import androidx.paging.DataSource
import androidx.paging.PagingSource
import de.gartania.share.base.data.room.entity.*
import de.gartania.share.base.fileManagement.FileEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinComponent
import org.koin.core.context.stopKoin
import org.koin.core.get
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

/** The app's database (its Koin single, started by ShareApp) stores and reads back every entity through its DAO. */
@RunWith(RobolectricTestRunner::class)
class ShareDatabaseTest : KoinComponent {
    /**
     * Lazy, so Koin is asked only once the test body runs, after the application has started it.
     */
    private val db: ShareDatabase by lazy { get<ShareDatabase>() }
    /**
     * Shared user with id 1, used as assignee, participant user, call participant, message sender
     * and workflow user.
     */
    private val user = UserEntity(1, "u1", "F", "L", "e@x", null, "dep", "comp", UserEntity.OnlineState.USERONLINE, null, UserEntity.UserType.INTERNAL)
    /**
     * Built on user with the single role EXPERT, which productsAndCases reads back as
     * groupsCase[0].
     */
    private val participant = ParticipantEntity(1, 1, user, 7, arrayOf(Role.EXPERT), true, Role.USER)

    /** Loads a page from a fresh source, again while Room's invalidation of an earlier write reaches it. */
    private fun <T : Any> page(source: () -> PagingSource<Int, T>): List<T> = generateSequence(source).map { ps ->
        runBlocking { ps to (ps.load(PagingSource.LoadParams.Refresh(null, 50, false)) as? PagingSource.LoadResult.Page)?.data }
    }.first { !it.first.invalid }.second!!
    /**
     * Older DataSource.Factory queries go through asPagingSourceFactory, so they use the same
     * retry. The sequence keeps creating sources and loading until one is still valid after its
     * load, then returns that load's data. The !! fails the test if the load did not return a
     * Page.
     */
    private fun <T : Any> DataSource.Factory<Int, T>.page(): List<T> = page(asPagingSourceFactory())

    /**
     * Closing the database and stopping Koin after each test lets the next test start Koin again
     * without it still running.
     */
    @After fun tearDown() { db.close(); stopKoin() }

    /**
     * Stores a product with nested case, team, document, participant, detail and permission data
     * and reads it back. It then checks the case, document, history, process, type and comment
     * DAOs against case 10 or product 7.
     */
    @Test fun productsAndCases() {
        // Linked to product 7 through productId, which getByProductId(7) finds below.
        val doc = DocumentEntity(5, "doc.pdf", null, "https://x/doc.pdf", ContentType.PDF, "2020", null, false, arrayOf(), null, productId = 7)
        val team = TeamParticipantEntity(3, 4, "team", 7, arrayOf(Role.VIEWER), false, null)
        // Case 10 carries an assignee, participants, team participants, permissions and product
        // ids, so reading it back tests the nested fields.
        val case = CaseEntity(10, name = "case", status = CaseEntity.CaseStatus.INPROGRESS, assignee = user, participants = arrayOf(participant),
            teamParticipants = arrayOf(team), myPermissions = listOf(CaseEntity.CasePermission.EDIT_CASE), productIds = arrayOf(7), isAccessible = true)
        val product = ProductEntity(7, "SN", "d", "c", "t", arrayOf(case), arrayOf(DetailEntity(1, "k", 1, "v")), null, arrayOf(participant), arrayOf(team),
            arrayOf(doc), listOf(ProductEntity.ProductPermission.VIEW_DETAILS), listOf(1, 2), arrayOf(user), true)

        db.productDao().insert(product)
        // single() also checks that exactly one product is stored.
        assertEquals(7, page { db.productDao().getAll() }.single().id)
        // detailsIds is an int list and must come back as [1, 2] in order.
        assertEquals(listOf(1, 2), db.productDao().getProductById(7)!!.detailsIds)
        assertEquals("SN", db.productDao().loadAllByIds(intArrayOf(7)).single().serialNum)
        // After deleteById, the lookup returns null instead of throwing.
        db.productDao().deleteById(7); assertNull(db.productDao().getProductById(7))

        db.caseDao().insert(listOf(case, CaseEntity(11)))
        // Only id 10 is requested, so single() checks that case 11 is filtered out.
        val c = db.caseDao().getByIds(listOf(10)).page().single()
        assertEquals(CaseEntity.CaseStatus.INPROGRESS, c.status); assertEquals("F", c.assignee!!.firstName)
        assertEquals(Role.EXPERT, c.participants!![0].groupsCase!![0]); assertEquals(listOf(CaseEntity.CasePermission.EDIT_CASE), c.myPermissions)
        // Case 11 was built from its id alone and reads back with a null status.
        assertNull(db.caseDao().getAll().page().single { it.id == 11 }.status)

        db.documentsDao().insert(doc); assertEquals(ContentType.PDF, db.documentsDao().getByProductId(7).page().single().type)
        db.caseDocumentsDao().insert(CaseDocumentEntity(9, doc, ContentType.DIRECTORY, 10, null, true))
        // The case document wraps doc, and its fileURL reads back as the URL of that document.
        assertEquals("https://x/doc.pdf", db.caseDocumentsDao().getCaseDocumentWithByCaseId(10).page().single().fileURL)
        db.caseHistoryDao().insert(CaseHistoryEntity(1, "t", "2020", 10, user, "c")); assertEquals(1, db.caseHistoryDao().getCaseHistoryWithByCaseId(10).page().size)
        // Insert and then update with the same id 1. single() below shows that the update replaced
        // the row instead of adding a second one.
        db.caseProcessesDao().insert(CaseProcessEntity(1, 10, "p", "open", null, processOrder = 2)); db.caseProcessesDao().update(CaseProcessEntity(1, 10, "p", "closed", null, processOrder = 2))
        assertEquals("closed", db.caseProcessesDao().getByCaseId(10).page().single().status)
        db.caseTypeDao().insert(CaseTypeEntity(1, "type")); assertEquals(1, db.caseTypeDao().getAll().page().size)
        db.commentDao().insert(CommentEntity(1, "hi", 1, "u", "F", "L", "2020", caseId = 10)); assertEquals(1, db.commentDao().getByCaseId(10).page().size)
    }

    @Test fun usersAndCalls() {
        db.userDao().insert(user)
        // update overwrites the stored row with a copy whose status is offline.
        db.userDao().update(user.copy(status = UserEntity.OnlineState.USEROFFLINE))
        assertEquals(UserEntity.OnlineState.USEROFFLINE, db.userDao().getById(1)!!.status)
        // A user inserted with only its id reads back as USEROFFLINE.
        db.userDao().insert(UserEntity(2)); assertEquals(UserEntity.OnlineState.USEROFFLINE, db.userDao().getById(2)!!.status)

        db.selfDao().insert(SelfEntity(1, "u1", permissions = listOf(SelfEntity.PermissionType.ADD_CASE), authToken = "t"))
        // get() takes no id; the one self row comes back with its token and permission list.
        assertEquals("t", db.selfDao().get()!!.authToken); assertEquals(listOf(SelfEntity.PermissionType.ADD_CASE), db.selfDao().get()!!.permissions)

        // A call with a null id, one participant, one guest and a start time in UTC.
        val call = CallEntity(null, "call", arrayOf(CallParticipantEntity(null, Role.USER, 1, null, "#fff", user)),
            ZonedDateTime.of(2024, 1, 1, 10, 0, 0, 0, ZoneOffset.UTC), guests = arrayOf(GuestEntity(2, lastName = "g")), status = CallPlannedState.ACTIVE)
        // A second call in state PAST with no guests and no start time, used to test the state
        // filter and null fields.
        db.callDao().insert(call); db.callDao().insert(CallEntity(name = "past", participants = arrayOf(), status = CallPlannedState.PAST))
        val read = db.callDao().getState(CallPlannedState.ACTIVE).page().single()
        // The guest passed as guests is read back through guestInvitee, and the participant keeps
        // its colour string.
        assertEquals("g", read.guestInvitee!![0].lastName); assertEquals("#fff", read.participants[0].color)
        // ZonedDateTime equality compares the zone too, so the start must come back in UTC.
        // plannedEnd was never set and reads back as null.
        assertEquals(call.plannedStart, read.plannedStart); assertNull(read.plannedEnd)
        val past = db.callDao().getState(CallPlannedState.PAST).page().single()
        assertNull(past.guests); assertNull(past.plannedStart)
        // Asking for both states returns both calls.
        assertEquals(2, db.callDao().getStates(listOf(CallPlannedState.ACTIVE, CallPlannedState.PAST)).page().size)

        db.guestDao().insert(GuestEntity(2, lastName = "g")); assertEquals(1, db.guestDao().getAll().page().size)
        db.configDao().insert(ConfigEntity(true, false, null, null, "co")); assertEquals("co", db.configDao().get()!!.companyName)
        db.showCallSafetyWarningDao().insert(ShowCallSafetyWarningEntity(showCallSafetyWarning = false))
        // get is called inside runBlocking, and the stored false flag comes back as showWarning.
        assertFalse(runBlocking { db.showCallSafetyWarningDao().get() }!!.showWarning)
    }

    @Test fun chats() {
        // Chat group 3 has the shared participant. Its name "chat" is read back through
        // formattedChatName.
        db.chatDao().insert(ChatGroupEntity(3, "chat", false, true, 1, arrayOf(participant), "2020"))
        assertEquals("chat", db.chatDao().getAll().page().single().formattedChatName)
        // Message 4 sets a sending state and message 5 leaves it out; both belong to chat group 3.
        db.messageDao().insert(MessageEntity(4, receiver = 3, sender = user, createdOnDevice = "x", contentType = ContentType.TEXT, sendingState = MessageEntity.SendingState.SENDING))
        db.messageDao().insert(MessageEntity(5, receiver = 3, sender = user, createdOnDevice = "y", contentType = ContentType.TEXT))
        // Keyed by id, so the checks do not depend on the order of the query.
        val messages = db.messageDao().getByChatGroupId(3).page().associateBy { it.id }
        assertEquals(MessageEntity.SendingState.SENDING, messages[4]!!.sendingState); assertNull(messages[5]!!.sendingState)
        // After message 4 is deleted, only message 5 remains in the chat.
        db.messageDao().deleteById(4); assertEquals(listOf(5), db.messageDao().getByChatGroupId(3).page().map { it.id })
        // This DAO's getByChatGroupId returns a plain list, not a paged source.
        db.unreadChatMessageDao().insert(UnreadChatMessageEntity(8, 3, "s", "c")); assertEquals(1, db.unreadChatMessageDao().getByChatGroupId(3).size)
        // delete takes the message id 8, after which get(8) returns null.
        db.unreadChatMessageDao().delete(8); assertNull(db.unreadChatMessageDao().get(8))
    }

    @Test fun workflowsAndFiles() {
        // An instruction step with an exclusive-choice widget that holds one FINALTEXT option, so
        // reading it back tests the nested widget data.
        val step = StepEntity(1, "d", true, false, 0, StepEntity.StepType.INSTRUCTION, StepEntity.ContentType.WIDGET,
            WidgetEntity(WidgetEntity.WidgetType.EXCLUSIVECHOICE, arrayOf(WidgetContentEntity("a", WidgetContentEntity.OptionType.FINALTEXT))))
        // The update sets stepFinished, and single() below shows it did not add a second row.
        db.stepDao().insert(step); db.stepDao().update(step.copy(stepFinished = true))
        val s = db.stepDao().getAll().page().single()
        assertTrue(s.stepFinished); assertEquals(WidgetContentEntity.OptionType.FINALTEXT, s.widget!!.content!![0].optionType)
        // The workflow is fetched by 12, its second constructor value, and returns its one
        // embedded step through orderedSteps.
        db.workflowDao().insert(WorkflowEntity(11, 12, "w", null, null, user, null, null, arrayOf(step), WorkflowEntity.Status.RELEASED, null, null, null))
        assertEquals(1, db.workflowDao().getWorkflowById(12)!!.orderedSteps!!.size)

        // A file with a null id, so the database assigns one. It carries a FileServiceException
        // with a real stack trace element, to check that the exception survives storage.
        val file = FileEntity(null, "f", FileEntity.Status.NOT_DOWNLOADED, _caseId = 10, _productId = null, url = "u", uuid = "uu",
            exception = FileServiceException(3, "m", listOf(Throwable().stackTrace[0])))
        // insert returns the new row id as a Long, narrowed to Int for the update calls.
        val id = db.fileDao().insert(file).toInt()
        // Status and progress are changed through separate targeted updates on the assigned id.
        db.fileDao().updateStatus(id, FileEntity.Status.DOWNLOADED); db.fileDao().updateProgress(id, 50)
        val f = db.fileDao().getFileByUUID("uu")!!
        // The _caseId given at construction reads back through caseId.
        assertEquals(FileEntity.Status.DOWNLOADED, f.status); assertEquals(50, f.progress); assertEquals("m", f.exception!!.message); assertEquals(10, f.caseId)
        // clearAllTables empties every table, so the lookup by uuid returns null.
        db.clearAllTables(); assertNull(db.fileDao().getFileByUUID("uu"))
    }
}
