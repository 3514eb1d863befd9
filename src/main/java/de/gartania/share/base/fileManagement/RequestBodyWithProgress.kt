/*
 * Streams a file into an OkHttp request in 8 KiB chunks. After each chunk it reports the running
 * byte count and the file's total length, and it stops when the shared cancel flag is set.
 */
package de.gartania.share.base.fileManagement

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File
import java.io.IOException

/**
 * A file request body that reports the bytes written so far and the total to [progressListener].
 * [cancelUpload] stops the upload that is running.
 */
class RequestBodyWithProgress(
    private val file: File,
    private val contentType: MediaType?,
    private val progressListener: (bytesSent: Double, bytesTotal: Long) -> Unit
) : RequestBody() {

    /**
     * The flag lives in the companion, so creating any new body clears a cancel left from an
     * earlier upload.
     */
    init {
        cancelled = false
    }

    override fun contentType(): MediaType? = contentType

    override fun contentLength(): Long = file.length()

    /**
     * For a 20,000-byte file the listener gets 8192, 16384 and 20000, always with a total of
     * 20000.
     */
    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        val buffer = ByteArray(BUFFER_SIZE)
        var sent = 0.0
        file.inputStream().use { input ->
            while (true) {
                // Checked before every read; the thrown IOException makes OkHttp fail the request.
                if (cancelled) throw IOException("Upload cancelled")
                val read = input.read(buffer)
                if (read == -1) break
                sink.write(buffer, 0, read)
                sent += read
                progressListener(sent, total)
            }
        }
    }

    companion object {
        private const val BUFFER_SIZE = 8 * 1024

        /**
         * Volatile, so a cancel from another thread is seen by the writing thread at its next
         * chunk.
         */
        @Volatile
        private var cancelled = false

        /**
         * Affects every body that is writing at that moment.
         */
        fun cancelUpload() {
            cancelled = true
        }
    }
}
