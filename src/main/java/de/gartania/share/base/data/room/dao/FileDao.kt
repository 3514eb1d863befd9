/*
 * Room DAO for locally tracked files. It looks a file up by id, URL or UUID, either once or as
 * LiveData that emits again when the table changes. It also inserts with replace, deletes, and
 * patches single columns of one row by id without rewriting the rest.
 */
package de.gartania.share.base.data.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import de.gartania.share.base.data.room.entity.FileServiceException
import de.gartania.share.base.fileManagement.FileEntity

@Dao
interface FileDao {
    /**
     * Emits null while no row has this id, and emits again whenever the table changes.
     */
    @Query("SELECT * FROM FileEntity WHERE id = :id")
    fun getLiveFileById(id: Int): LiveData<FileEntity?>

    @Query("SELECT * FROM FileEntity WHERE id = :id")
    fun getFileById(id: Int): FileEntity?

    @Query("SELECT * FROM FileEntity WHERE url = :url LIMIT 1")
    fun getFileByUrl(url: String?): LiveData<FileEntity?>

    /**
     * A null url binds as SQL NULL, and url = NULL is never true, so a null url finds nothing.
     */
    @Query("SELECT * FROM FileEntity WHERE url = :url LIMIT 1")
    fun getFileByUrlOnce(url: String?): FileEntity?

    @Query("SELECT * FROM FileEntity")
    fun getFiles(): LiveData<List<FileEntity?>?>

    @Query("SELECT * FROM FileEntity WHERE uuid = :uuid LIMIT 1")
    fun getFileByUUID(uuid: String?): FileEntity?

    @Query("SELECT * FROM FileEntity WHERE uuid = :uuid LIMIT 1")
    fun getFileLiveDataByUUID(uuid: String?): LiveData<FileEntity>

    /**
     * Returns the row id SQLite assigns; with REPLACE, a clashing row is deleted and written anew.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(file: FileEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(files: List<FileEntity>): List<Long>

    @Delete
    fun delete(file: FileEntity)

    @Query("UPDATE FileEntity SET exception = :exception WHERE id = :id")
    fun updateFileException(id: Int, exception: FileServiceException?)

    @Query("UPDATE FileEntity SET progress = :progress WHERE id = :id")
    fun updateProgress(id: Int, progress: Int)

    /**
     * The column is _status, not status.
     */
    @Query("UPDATE FileEntity SET _status = :status WHERE id = :id")
    fun updateStatus(id: Int, status: FileEntity.Status)

    @Query("UPDATE FileEntity SET filePath = :filePath, extension = :extension WHERE id = :id")
    fun updateFilePath(id: Int, filePath: String?, extension: String?)
}
