/*
 * Helpers for sharing: they turn a Uri or File into a FileEntity marked IN_DATABASE, find a peer
 * by user id, read strings without throwing, copy streams to files and build JPEG bytes from
 * frames. The JvmName functions offer these extensions as plain functions.
 */
package de.gartania.share.base.utility

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.net.Uri
import android.widget.Toast
import de.gartania.share.base.core.ShareApp
import de.gartania.share.base.data.room.entity.ContentType
import de.gartania.share.base.fileManagement.FileEntity
import de.gartania.share.base.viewmodel.PeerViewModel
import de.gartania.share.base.webrtc.WebRTCUtil
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

/**
 *
 * File Entity
 *
 */

fun Uri.createFileEntity(): FileEntity {
    val localUri = ShareApp.context.getExternalFilesDir(null)
    // The entity points at a same-named file in the app's external files directory, not at the
    // Uri. It throws if getFileName returns null.
    return File(localUri,getFileName(this)!!).createFileEntity()
}

fun File.createFileEntity(contentType: ContentType = ContentType.UNKNOWN): FileEntity {
    return FileEntity(
        name = this.name,
        status = FileEntity.Status.IN_DATABASE,
        url = this.path,
        extension = this.extension,
        contentType = contentType
    )
}
/*
 * View List Extentions
 */
fun List<PeerViewModel>.getPeerById(userId: Int): PeerViewModel?{
    // Returns the first match, or null when no peer has this id or the list is empty.
    return  this.firstOrNull { it.userId == userId }
}

fun Context.getStringSafe(resId: Int, vararg formatArgs: Any?): String {
    try {
        return this.getString(resId, *formatArgs)
    }catch (e: Exception) {
        // On any failure, such as format arguments that do not fit the resource, a long toast is
        // shown and an empty string is returned.
        Toast.makeText(this, "There was an Error with the Translation Please contact your Support", Toast.LENGTH_LONG).show()
        return ""
    }

}

@Throws(FileNotFoundException::class)
fun InputStream.saveToFile(file: String) = use { input ->
    File(file).outputStream().use { input.copyTo(it) }
}

fun ByteArray.getByteArrayOutputJpegStream(context: Context, width: Int, height: Int): ByteArrayOutputStream {
     val outputStream = ByteArrayOutputStream()
    // With Camera2 the bytes are copied unchanged. Otherwise they are read as an NV21 frame of
    // width by height and compressed at quality 100.
    if (WebRTCUtil.isCamera2Supported(context))
    {
        try {
            outputStream.write(this)
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }
    else{
        val image = YuvImage(this, ImageFormat.NV21, width, height, null) // NV21 is the default format of the preview images returned on 'onPreviewFrame'
        image.compressToJpeg(Rect(0, 0, width, height), 100, outputStream)
    }

    return outputStream
}

@JvmName("getPeerByIdOf")
fun getPeerById(peers: List<PeerViewModel>, userId: Int): PeerViewModel? = peers.getPeerById(userId)

@JvmName("getStringSafeOf")
fun getStringSafe(context: Context, resId: Int, vararg formatArgs: Any?): String = context.getStringSafe(resId, *formatArgs)

@JvmName("getByteArrayOutputJpegStreamOf")
fun getByteArrayOutputJpegStream(bytes: ByteArray, context: Context, width: Int, height: Int): ByteArrayOutputStream =
    bytes.getByteArrayOutputJpegStream(context, width, height)
