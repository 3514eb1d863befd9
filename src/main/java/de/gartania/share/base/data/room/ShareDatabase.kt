/*
 * Declares the app's Room database: the entity classes it stores as tables, the converters for
 * their field types, and one accessor for each DAO. Room implements the abstract accessors, while
 * productDao() returns an object built by hand and created lazily from this database. Each
 * accessor returns the DAO for one part of the cache. The companion builds the single database
 * file that holds every table.
 */
package de.gartania.share.base.data.room

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import de.gartania.share.base.data.room.dao.CallDao
import de.gartania.share.base.data.room.dao.CaseDao
import de.gartania.share.base.data.room.dao.CaseDocumentsDao
import de.gartania.share.base.data.room.dao.CaseHistoryDao
import de.gartania.share.base.data.room.dao.CaseProcessesDao
import de.gartania.share.base.data.room.dao.CaseTypeDao
import de.gartania.share.base.data.room.dao.ChatDao
import de.gartania.share.base.data.room.dao.CommentDao
import de.gartania.share.base.data.room.dao.ConfigDao
import de.gartania.share.base.data.room.dao.DocumentsDao
import de.gartania.share.base.data.room.dao.FileDao
import de.gartania.share.base.data.room.dao.GuestDao
import de.gartania.share.base.data.room.dao.MessageDao
import de.gartania.share.base.data.room.dao.ProductDao
import de.gartania.share.base.data.room.dao.ProductDao_Impl
import de.gartania.share.base.data.room.dao.SelfDao
import de.gartania.share.base.data.room.dao.ShowCallSafetyWarningDao
import de.gartania.share.base.data.room.dao.StepDao
import de.gartania.share.base.data.room.dao.UnreadChatMessageDao
import de.gartania.share.base.data.room.dao.UserDao
import de.gartania.share.base.data.room.dao.WorkflowDao
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CaseDocumentEntity
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.base.data.room.entity.CaseHistoryEntity
import de.gartania.share.base.data.room.entity.CaseProcessEntity
import de.gartania.share.base.data.room.entity.CaseTypeEntity
import de.gartania.share.base.data.room.entity.ChatGroupEntity
import de.gartania.share.base.data.room.entity.CommentEntity
import de.gartania.share.base.data.room.entity.ConfigEntity
import de.gartania.share.base.data.room.entity.DocumentEntity
import de.gartania.share.base.data.room.entity.GuestEntity
import de.gartania.share.base.data.room.entity.MessageEntity
import de.gartania.share.base.data.room.entity.ProductEntity
import de.gartania.share.base.data.room.entity.SelfEntity
import de.gartania.share.base.data.room.entity.ShowCallSafetyWarningEntity
import de.gartania.share.base.data.room.entity.StepEntity
import de.gartania.share.base.data.room.entity.UnreadChatMessageEntity
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.data.room.entity.WorkflowEntity
import de.gartania.share.base.fileManagement.FileEntity

/**
 * Changing any listed entity means raising version: Room refuses to open a database whose schema
 * no longer matches its stored identity, and exportSchema = false means no schema file is kept for
 * writing migrations.
 */
@Database(
    entities = [
        ProductEntity::class, CaseEntity::class, CaseTypeEntity::class, CommentEntity::class,
        CaseDocumentEntity::class, CaseHistoryEntity::class, CaseProcessEntity::class, UserEntity::class,
        SelfEntity::class, CallEntity::class, GuestEntity::class, ChatGroupEntity::class, MessageEntity::class,
        UnreadChatMessageEntity::class, DocumentEntity::class, WorkflowEntity::class, StepEntity::class,
        ConfigEntity::class, ShowCallSafetyWarningEntity::class, FileEntity::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * The converters in ShareDatabaseConverters apply to every entity and DAO in this database.
 */
@TypeConverters(ShareDatabaseConverters::class)
abstract class ShareDatabase : RoomDatabase() {

    /**
     * Created on the first call and then reused, so every caller of productDao() on this database
     * object shares one instance, which is given this database.
     */
    private val productDao: ProductDao by lazy { ProductDao_Impl(this) }

    /** The hand-written ProductDao_Impl; ProductDao is not a Room DAO. */
    fun productDao(): ProductDao = productDao

    /**
     * Room supplies the implementations of these abstract getters when the database is built.
     */
    abstract fun caseDao(): CaseDao
    abstract fun caseTypeDao(): CaseTypeDao
    abstract fun commentDao(): CommentDao
    abstract fun caseDocumentsDao(): CaseDocumentsDao
    abstract fun caseHistoryDao(): CaseHistoryDao
    abstract fun caseProcessesDao(): CaseProcessesDao
    abstract fun userDao(): UserDao
    abstract fun selfDao(): SelfDao
    abstract fun callDao(): CallDao
    abstract fun guestDao(): GuestDao
    abstract fun chatDao(): ChatDao
    abstract fun messageDao(): MessageDao
    abstract fun unreadChatMessageDao(): UnreadChatMessageDao
    abstract fun documentsDao(): DocumentsDao
    abstract fun workflowDao(): WorkflowDao
    abstract fun stepDao(): StepDao
    abstract fun configDao(): ConfigDao
    abstract fun showCallSafetyWarningDao(): ShowCallSafetyWarningDao
    abstract fun fileDao(): FileDao

    /**
     * fallbackToDestructiveMigration makes Room drop and recreate all tables when the stored
     * version differs and no migration exists, so cached rows are lost. allowMainThreadQueries
     * turns off Room's check that rejects queries on the main thread. Each call builds a new
     * database object on the file share_database, so callers keep the one they get back.
     */
    companion object {
        /** Builds the app's database; what the Koin module's provideRoomDatabase returns. */
        fun provideRoomDatabase(context: Context): ShareDatabase =
            Room.databaseBuilder(context, ShareDatabase::class.java, "share_database")
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build()
    }
}
