/*
 * Gathers the app's stateless top-level helpers: date and time text, person-name display,
 * file-size text, HTML styling, content-URI inspection, toast placement and trust managers built
 * from a PEM certificate bundle. The conversion functions turn message, document and case-document
 * rows into new FileEntity records that start as NOT_DOWNLOADED with a fresh random uuid. They
 * also build document rows back from a FileEntity. String lookups, MIME lookups and file-name
 * queries all go through the shared ShareApp.context, so that context must be ready before any of
 * them is called. Several functions exist twice, as a plain function and as an extension, and the
 * JvmName annotations keep their JVM signatures apart.
 */
package de.gartania.share.base.utility

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Typeface
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Patterns
import android.util.Size
import android.util.TypedValue
import android.view.Gravity
import android.webkit.MimeTypeMap
import android.widget.Toast

import de.gartania.share.base.R
import de.gartania.share.base.core.ShareApp
import de.gartania.share.base.data.room.entity.CaseDocumentEntity
import de.gartania.share.base.data.room.entity.ContentType
import de.gartania.share.base.data.room.entity.DocumentEntity
import de.gartania.share.base.data.room.entity.ExtensionEntity
import de.gartania.share.base.data.room.entity.MessageEntity
import de.gartania.share.base.fileManagement.FileEntity
import de.gartania.share.base.fileManagement.FileManager

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Three PEM blocks joined into one string, each ending in a newline, in the form
 * CertificateFactory.generateCertificates reads from a stream; an InputStream over its bytes can
 * be passed to trustManagerForCertificates.
 */
const val SHARE_WILDCARD_CERT = "-----BEGIN CERTIFICATE-----\n" +
        "MIIGwTCCBamgAwIBAgIQAZdHMmexpH6mdakSB1F4mzANBgkqhkiG9w0BAQsFADBe\n" +
        "MQswCQYDVQQGEwJVUzEVMBMGA1UEChMMRGlnaUNlcnQgSW5jMRkwFwYDVQQLExB3\n" +
        "d3cuZGlnaWNlcnQuY29tMR0wGwYDVQQDExRHZW9UcnVzdCBSU0EgQ0EgMjAxODAe\n" +
        "Fw0xOTA0MjQwMDAwMDBaFw0yMTA0MjMxMjAwMDBaMHExCzAJBgNVBAYTAkRFMRww\n" +
        "GgYDVQQIExNOb3JkcmhlaW4gV2VzdGZhbGVuMQ8wDQYDVQQHEwZBYWNoZW4xFjAU\n" +
        "BgNVBAoTDW9jdWxhdmlzIEdtYkgxGzAZBgNVBAMTEnNoYXJlLXBsYXRmb3JtLmNv\n" +
        "bTCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBALt3Y/nUwXlywkg3H6um\n" +
        "NY2E/oALPYXVmMT1eEkFN4XdDYgINmsdyTh8s/74xWq8ETf1UUxUTK53YAx6NRxG\n" +
        "/jlWQuWIEsOnqo4PidtdZn/7G7BKeOj4bpjLrj9jR5DB5g0XFOwRph34P2l7vfMo\n" +
        "8BZkRV61Y5c01n6eH5g0AHA1OF8Msb1mC8KsZSP++MJ0vId99cu6eRrI/gWvmwj2\n" +
        "/hxaW/CGfMlSIUD/P4H18x6BZzkPnac9VlKvaF2r6cskWSQV/50n8x9YqAEjDOIR\n" +
        "0oRGjNtTJLmzuV/XwPBVO72TVZj+HKlKYBm3t58c3dk9/Vvo75JvNfubI9AXoYEC\n" +
        "m20CAwEAAaOCA2YwggNiMB8GA1UdIwQYMBaAFJBY/7CcdahRVHex7fKjQxY4nmzF\n" +
        "MB0GA1UdDgQWBBTyWetYyXNE3QuqU4PXJ8LbSKWMBjBgBgNVHREEWTBXghJzaGFy\n" +
        "ZS1wbGF0Zm9ybS5jb22CFnd3dy5zaGFyZS1wbGF0Zm9ybS5jb22CEyouc2hhcmUt\n" +
        "cGxhdGZvcm0uZGWCFCouc2hhcmUtcGxhdGZvcm0uY29tMA4GA1UdDwEB/wQEAwIF\n" +
        "oDAdBgNVHSUEFjAUBggrBgEFBQcDAQYIKwYBBQUHAwIwPgYDVR0fBDcwNTAzoDGg\n" +
        "L4YtaHR0cDovL2NkcC5nZW90cnVzdC5jb20vR2VvVHJ1c3RSU0FDQTIwMTguY3Js\n" +
        "MEwGA1UdIARFMEMwNwYJYIZIAYb9bAEBMCowKAYIKwYBBQUHAgEWHGh0dHBzOi8v\n" +
        "d3d3LmRpZ2ljZXJ0LmNvbS9DUFMwCAYGZ4EMAQICMHUGCCsGAQUFBwEBBGkwZzAm\n" +
        "BggrBgEFBQcwAYYaaHR0cDovL3N0YXR1cy5nZW90cnVzdC5jb20wPQYIKwYBBQUH\n" +
        "MAKGMWh0dHA6Ly9jYWNlcnRzLmdlb3RydXN0LmNvbS9HZW9UcnVzdFJTQUNBMjAx\n" +
        "OC5jcnQwCQYDVR0TBAIwADCCAX0GCisGAQQB1nkCBAIEggFtBIIBaQFnAHYA7ku9\n" +
        "t3XOYLrhQmkfq+GeZqMPfl+wctiDAMR7iXqo/csAAAFqT8+YigAABAMARzBFAiA1\n" +
        "jOPi//jl/xucETqXqk8o1V7XfMHZU3mGmdFYAq9E+wIhANkZiuhrHTjFMzlp7i2L\n" +
        "Eo8VHT3EDyvRzdZzTm1pzOWkAHUAh3W/51l8+IxDmV+9827/Vo1HVjb/SrVgwbTq\n" +
        "/16ggw8AAAFqT8+U+AAABAMARjBEAiBeFCpTHOC+2fLoHrsGkfv+kfICYTXDK53A\n" +
        "2ZjEjtW3YQIgdLyOsm+0zOXSGrzDdvPYnrCiCVMux1zKzGX8VG1GoXoAdgBElGUu\n" +
        "sO7Or8RAB9io/ijA2uaCvtjLMbU/0zOWtbaBqAAAAWpPz5NzAAAEAwBHMEUCIEBh\n" +
        "AHD/DqJtqnoAoqf+jA+0vjC4MylGlxCRv3Y1Z20PAiEAmLlEZ1bEqLteoCEchSQI\n" +
        "wZRl/qbVxCRcdP8eSo9EaYMwDQYJKoZIhvcNAQELBQADggEBAEUBmgFA0DPbzl6f\n" +
        "I2CzC1jkNytGNydXQFrFtARXFjOat/DRBZdZnI4dYGuGwx0acO3/1lFNzvCtTzDh\n" +
        "CvKTS/JxcQeDpPsrqHotiSHWl4M5Lmy4luQqOFg6NqdpYtSBnncq2OBtXD9YBs3w\n" +
        "/q9MDwJo3qExXb3PHPSBPRyr7CXt5Z6Qz7ut4suIVFsH7WarZyECiSjhRg6v226a\n" +
        "NwkJXxvuRqcMRCSaxxoxBP1b+NDOydF30m6+KxMShoz16GWhRVEGF5/nlw9de2c7\n" +
        "XJ3i/J9OalkoLL8hpUunTOksepVB+hr3mh2jgeVwTW9cGC1vzQYMk8d+6hhs98VH\n" +
        "1Qq5MoQ=\n" +
        "-----END CERTIFICATE-----\n" +
        "-----BEGIN CERTIFICATE-----\n" +
        "MIIEizCCA3OgAwIBAgIQBUb+GCP34ZQdo5/OFMRhczANBgkqhkiG9w0BAQsFADBh\n" +
        "MQswCQYDVQQGEwJVUzEVMBMGA1UEChMMRGlnaUNlcnQgSW5jMRkwFwYDVQQLExB3\n" +
        "d3cuZGlnaWNlcnQuY29tMSAwHgYDVQQDExdEaWdpQ2VydCBHbG9iYWwgUm9vdCBD\n" +
        "QTAeFw0xNzExMDYxMjIzNDVaFw0yNzExMDYxMjIzNDVaMF4xCzAJBgNVBAYTAlVT\n" +
        "MRUwEwYDVQQKEwxEaWdpQ2VydCBJbmMxGTAXBgNVBAsTEHd3dy5kaWdpY2VydC5j\n" +
        "b20xHTAbBgNVBAMTFEdlb1RydXN0IFJTQSBDQSAyMDE4MIIBIjANBgkqhkiG9w0B\n" +
        "AQEFAAOCAQ8AMIIBCgKCAQEAv4rRY03hGOqHXegWPI9/tr6HFzekDPgxP59FVEAh\n" +
        "150Hm8oDI0q9m+2FAmM/n4W57Cjv8oYi2/hNVEHFtEJ/zzMXAQ6CkFLTxzSkwaEB\n" +
        "2jKgQK0fWeQz/KDDlqxobNPomXOMJhB3y7c/OTLo0lko7geG4gk7hfiqafapa59Y\n" +
        "rXLIW4dmrgjgdPstU0Nigz2PhUwRl9we/FAwuIMIMl5cXMThdSBK66XWdS3cLX18\n" +
        "4ND+fHWhTkAChJrZDVouoKzzNYoq6tZaWmyOLKv23v14RyZ5eqoi6qnmcRID0/i6\n" +
        "U9J5nL1krPYbY7tNjzgC+PBXXcWqJVoMXcUw/iBTGWzpwwIDAQABo4IBQDCCATww\n" +
        "HQYDVR0OBBYEFJBY/7CcdahRVHex7fKjQxY4nmzFMB8GA1UdIwQYMBaAFAPeUDVW\n" +
        "0Uy7ZvCj4hsbw5eyPdFVMA4GA1UdDwEB/wQEAwIBhjAdBgNVHSUEFjAUBggrBgEF\n" +
        "BQcDAQYIKwYBBQUHAwIwEgYDVR0TAQH/BAgwBgEB/wIBADA0BggrBgEFBQcBAQQo\n" +
        "MCYwJAYIKwYBBQUHMAGGGGh0dHA6Ly9vY3NwLmRpZ2ljZXJ0LmNvbTBCBgNVHR8E\n" +
        "OzA5MDegNaAzhjFodHRwOi8vY3JsMy5kaWdpY2VydC5jb20vRGlnaUNlcnRHbG9i\n" +
        "YWxSb290Q0EuY3JsMD0GA1UdIAQ2MDQwMgYEVR0gADAqMCgGCCsGAQUFBwIBFhxo\n" +
        "dHRwczovL3d3dy5kaWdpY2VydC5jb20vQ1BTMA0GCSqGSIb3DQEBCwUAA4IBAQAw\n" +
        "8YdVPYQI/C5earp80s3VLOO+AtpdiXft9OlWwJLwKlUtRfccKj8QW/Pp4b7h6QAl\n" +
        "ufejwQMb455OjpIbCZVS+awY/R8pAYsXCnM09GcSVe4ivMswyoCZP/vPEn/LPRhH\n" +
        "hdgUPk8MlD979RGoUWz7qGAwqJChi28uRds3thx+vRZZIbEyZ62No0tJPzsSGSz8\n" +
        "nQ//jP8BIwrzBAUH5WcBAbmvgWfrKcuv+PyGPqRcc4T55TlzrBnzAzZ3oClo9fTv\n" +
        "O9PuiHMKrC6V6mgi0s2sa/gbXlPCD9Z24XUMxJElwIVTDuKB0Q4YMMlnpN/QChJ4\n" +
        "B0AFsQ+DU0NCO+f78Xf7\n" +
        "-----END CERTIFICATE-----\n" +
        "-----BEGIN CERTIFICATE-----\n" +
        "MIIDrzCCApegAwIBAgIQCDvgVpBCRrGhdWrJWZHHSjANBgkqhkiG9w0BAQUFADBh\n" +
        "MQswCQYDVQQGEwJVUzEVMBMGA1UEChMMRGlnaUNlcnQgSW5jMRkwFwYDVQQLExB3\n" +
        "d3cuZGlnaWNlcnQuY29tMSAwHgYDVQQDExdEaWdpQ2VydCBHbG9iYWwgUm9vdCBD\n" +
        "QTAeFw0wNjExMTAwMDAwMDBaFw0zMTExMTAwMDAwMDBaMGExCzAJBgNVBAYTAlVT\n" +
        "MRUwEwYDVQQKEwxEaWdpQ2VydCBJbmMxGTAXBgNVBAsTEHd3dy5kaWdpY2VydC5j\n" +
        "b20xIDAeBgNVBAMTF0RpZ2lDZXJ0IEdsb2JhbCBSb290IENBMIIBIjANBgkqhkiG\n" +
        "9w0BAQEFAAOCAQ8AMIIBCgKCAQEA4jvhEXLeqKTTo1eqUKKPC3eQyaKl7hLOllsB\n" +
        "CSDMAZOnTjC3U/dDxGkAV53ijSLdhwZAAIEJzs4bg7/fzTtxRuLWZscFs3YnFo97\n" +
        "nh6Vfe63SKMI2tavegw5BmV/Sl0fvBf4q77uKNd0f3p4mVmFaG5cIzJLv07A6Fpt\n" +
        "43C/dxC//AH2hdmoRBBYMql1GNXRor5H4idq9Joz+EkIYIvUX7Q6hL+hqkpMfT7P\n" +
        "T19sdl6gSzeRntwi5m3OFBqOasv+zbMUZBfHWymeMr/y7vrTC0LUq7dBMtoM1O/4\n" +
        "gdW7jVg/tRvoSSiicNoxBN33shbyTApOB6jtSj1etX+jkMOvJwIDAQABo2MwYTAO\n" +
        "BgNVHQ8BAf8EBAMCAYYwDwYDVR0TAQH/BAUwAwEB/zAdBgNVHQ4EFgQUA95QNVbR\n" +
        "TLtm8KPiGxvDl7I90VUwHwYDVR0jBBgwFoAUA95QNVbRTLtm8KPiGxvDl7I90VUw\n" +
        "DQYJKoZIhvcNAQEFBQADggEBAMucN6pIExIK+t1EnE9SsPTfrgT1eXkIoyQY/Esr\n" +
        "hMAtudXH/vTBH1jLuG2cenTnmCmrEbXjcKChzUyImZOMkXDiqw8cvpOp/2PV5Adg\n" +
        "06O/nVsJ8dWO41P0jmP6P6fbtGbfYmbW0W5BjfIttep3Sp+dWOIrWcBAI+0tKIJF\n" +
        "PnlUkiaY4IBIqDfv8NZ5YBberOgOzW6sRBc4L0na4UU+Krk2U886UAb3LujEV0ls\n" +
        "YSEY1QSteDwsOoBrp+uvFRTp2InBuThs4pFsiv9kuXclVzDAGySj4dzp30d8tbQk\n" +
        "CAUw7C29C79Fv1C5qfPrmAESrciIxpg0X40KPMbp1ZWVbd4=\n" +
        "-----END CERTIFICATE-----\n"

/**
 * Returns the current instant as UTC text with a literal Z suffix and no fraction of a second, for
 * example "…T14:05:09Z".
 */
fun getISODateTime(): String {
    val tz = TimeZone.getTimeZone("UTC")
    val df: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
    df.timeZone = tz
    val c: Calendar = Calendar.getInstance()
    val nowAsISO = df.format(c.time)
    return nowAsISO
}

fun completeURL(platform: String, baseUrl: String): String {
    var url = platform
    val validUrl = Patterns.WEB_URL.matcher(url).matches()
    if (!validUrl) {
        url = String.format(baseUrl, platform.trim())
    }
    if (!url.startsWith("https://")) {
        url = "https://$url"
    }
    return url
}

fun getAPIURL(platform: String): String {
    return platform + "/share/api/"
}

fun getFileStatusMessage(fileEntity: FileEntity?): String {
    if (fileEntity == null) {
        return getString(R.string.empty)
    }

    // The when is an expression over the enum, so it must name every status; a new status stops
    // compilation until it is mapped here.
    val stringRes = when (fileEntity.status) {

        FileEntity.Status.NOT_DOWNLOADED -> getString(R.string.download_file)
        FileEntity.Status.WAITING_FOR_DOWNLOAD -> getString(R.string.waiting_for_download)
        // Goes to the context directly so that progress is passed as a format argument; the local
        // getString overloads accept only String parameters.
        FileEntity.Status.DOWNLOADING -> ShareApp.context.getString(R.string.downloading_file_percentage, fileEntity.progress)
        FileEntity.Status.DOWNLOADED -> getString(R.string.downloaded)

        FileEntity.Status.NOT_UPLOADED -> getString(R.string.upload_file)
        FileEntity.Status.WAITING_FOR_UPLOAD -> getString(R.string.waiting_for_upload)
        FileEntity.Status.UPLOADING -> ShareApp.context.getString(R.string.uploading_file_percentage, fileEntity.progress)
        FileEntity.Status.UPLOADED -> getString(R.string.uploaded)

        FileEntity.Status.IN_DATABASE -> getString(R.string.empty)
        FileEntity.Status.DOWNLOAD_FAILED -> getString(R.string.download_failed)
        FileEntity.Status.UPLOAD_FAILED -> getString(R.string.upload_failed)
    }

    return stringRes
}

fun getFormattedNameForVoiceCmd(firstName: String?, lastName: String?, note: String?): String? {
    return getFormattedName(firstName, lastName, note)
}

/**
 * firstName and lastName must be non-null, because the !! throws otherwise. With "Ann" and "" the
 * result is "Ann". With two empty names the result is note, which may be null.
 */
fun getFormattedName(firstName: String?, lastName: String?, note: String?): String? {
    var name: String? = ""

    if (firstName!!.isNotEmpty() && lastName!!.isNotEmpty()) {
        return "$firstName $lastName"
    }

    if (firstName.isNotEmpty()) {
        name = "$firstName"
    } else if (lastName!!.isNotEmpty()) {
        name = "$lastName"
    } else {
        name = note
    }

    return name
}

/**
 * Appends note in parentheses: "Ann","Lee","x" gives "Ann Lee (x)". The note is interpolated as it
 * stands, so a null note shows as the text null. With two empty names, note alone is returned.
 */
fun getFormattedNameForList(firstName: String?, lastName: String?, note: String?): String? {
    var name: String? = ""

    if (firstName!!.isNotEmpty() && lastName!!.isNotEmpty()) {
        return "$firstName $lastName ($note)"
    }

    if (firstName.isNotEmpty()) {
        name = "$firstName ($note)"
    } else if (lastName!!.isNotEmpty()) {
        name = "$lastName ($note)"
    } else {
        name = note
    }

    return name
}

/**
 * Returns the same "(note)" suffix the list form adds whenever either name is non-empty, and ""
 * when both are empty, since the note then serves as the name itself.
 */
fun getFormattedNameForParenthesisPart(firstName: String?, lastName: String?, note: String?): String {
    return if (firstName!!.isEmpty() && lastName!!.isEmpty()) "" else "($note)"
}

// Appends "key: " in bold, followed by the value
fun SpannableStringBuilder.appendKeyValue(key: String, value: String): SpannableStringBuilder {
    val keyStyle = StyleSpan(Typeface.BOLD)

    // the count of chars before appending `key`.
    val countFrom = length

    // append key and set the style to make it bold
    append(key + ": ")
    // INCLUSIVE_EXCLUSIVE keeps text added at the span's end outside it, so the value appended
    // next stays regular weight.
    setSpan(keyStyle, countFrom, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    // now append value and return the builder
    return append(value)
}

// Appends "key " in bold, followed by the value
fun SpannableStringBuilder.appendKeyValueFormat(key: String, value: String?): SpannableStringBuilder {
    val keyStyle = StyleSpan(Typeface.BOLD)

    // the count of chars before appending `key`.
    val countFrom = length

    // append key and set the style to make it bold
    append("$key ")
    setSpan(keyStyle, countFrom, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    // now append value and return the builder
    return append(value)
}

/**
 * fileName must be non-null for getExtension. chatMessageId pairs the chat group id with the
 * message id. Each call draws a new uuid, so two calls produce two distinct file records.
 */
fun MessageEntity.createFileEntity(): FileEntity {
    return FileEntity(
            id = null,
            name = fileName,
            status = FileEntity.Status.NOT_DOWNLOADED,
            caseId = null,
            groupId = null,
            chatMessageId = arrayOf(this@createFileEntity.chatGroupId, this@createFileEntity.id),
            url = file,
            extension = getExtension(this@createFileEntity.fileName!!),
            uuid = UUID.randomUUID().toString(),
            contentType = contentType ?: ContentType.UNKNOWN
    )
}

/**
 * A local document row for an uploaded file. The entities keep no creator, so createdByUserId is
 * not stored.
 */
fun FileEntity.createDocumentEntity(createdByUserId: Int, id: Int = -100000, groupId: Int? = null): DocumentEntity {
    // name must be non-null. The id defaults to -100000 unless given, and this file's own id goes
    // in as the last argument.
    return DocumentEntity(id, name!!, null, url, contentType, null, groupId, false, arrayOf(), this.id)
}

/** A local case document row in the folder parent (null = root). */
fun FileEntity.createCaseDocumentEntity(createdByUserId: Int, parent: Int?, id: Int = -100000): CaseDocumentEntity {
    // Nests a document row built with the default id, and takes the case id from the file; parent
    // is placed as given.
    return CaseDocumentEntity(id, createDocumentEntity(createdByUserId), contentType, caseId, parent, true)
}

/**
 * A null content type, or a ContentType.get that yields null, falls back to UNKNOWN through the
 * elvis operator.
 */
fun CaseDocumentEntity.createFileEntity(): FileEntity {
    return FileEntity(
            id = null,
            name = content.name,
            status = FileEntity.Status.NOT_DOWNLOADED,
            caseId = caseId,
            groupId = null,
            url = content.attachment,
            extension = getExtension(content.name),
            uuid = UUID.randomUUID().toString(),
            contentType = content.type?.let { ContentType.get(it.value) } ?: ContentType.UNKNOWN
    )
}

fun DocumentEntity.createFileEntity(groupId: Int? = null): FileEntity {
    val docFileEntity = FileEntity(
            id = null,
            name = name,
            status = FileEntity.Status.NOT_DOWNLOADED,
            caseId = null,
            groupId = groupId,
            url = attachment,
            extension = getExtension(name),
            contentType = type?.let { ContentType.get(it.value) } ?: ContentType.UNKNOWN,
            uuid = UUID.randomUUID().toString()
    )
    return docFileEntity
}

@Throws(IOException::class)
fun File.createVideoThumbnail(): Bitmap? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
    ThumbnailUtils.createVideoThumbnail(this, Size(100f.toPx(), 100f.toPx()), CancellationSignal())
} else {
    ThumbnailUtils.createVideoThumbnail(this.absolutePath, MediaStore.Images.Thumbnails.MINI_KIND)
}

/**
 * Converts dp to whole pixels with the system display metrics, truncating: at density 2.625, 75f
 * gives 196.875, which becomes 196.
 */
fun Float.toPx(): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
).toInt()

/**
 * JvmName keeps this extension from colliding on the JVM with setPosition(Toast?, Context,
 * Boolean), which has the same signature once the receiver becomes the first parameter.
 */
@JvmName("setToastPosition")
fun Toast?.setPosition(context: Context, portraitOnly: Boolean = false) = setPosition(this, context, portraitOnly)

fun setPosition(toast: Toast?, context: Context, portraitOnly: Boolean = false) {
    val orientation = context.resources.configuration.orientation

    // Portrait moves the toast 75 dp up only when portraitOnly is set; landscape always moves it
    // 25 dp regardless of the flag. Any other orientation, or a null toast, leaves the toast
    // unchanged.
    when {
        orientation == Configuration.ORIENTATION_PORTRAIT && portraitOnly -> {
            toast?.setGravity(Gravity.BOTTOM, 0, 75f.toDP(context))
        }
        orientation == Configuration.ORIENTATION_LANDSCAPE -> {
            toast?.setGravity(Gravity.BOTTOM, 0, 25f.toDP(context))
        }
    }

}

/**
 * Despite its name it returns pixels, converted from dp with this context's display metrics and
 * truncated like toPx.
 */
fun Float.toDP(context: Context): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        context.resources.displayMetrics
).toInt()

/**
 * The default dateTime is evaluated at each call, so it is the current time. Format accepts a Long
 * and treats it as epoch milliseconds.
 */
@SuppressLint("SimpleDateFormat")
fun getDateTimeStampString(
        dateTime: Long = Calendar.getInstance().timeInMillis,
        pattern: String = "dd-MM-yyyy_HH:mm:ss"
): String {
    val formatter = SimpleDateFormat(pattern)
    formatter.timeZone = TimeZone.getDefault()
    return formatter.format(dateTime)
}

/**
 * Formats the current time with the given pattern; this exists because a lone String argument
 * would otherwise bind to dateTime's position.
 */
fun getDateTimeStampString(format: String): String = getDateTimeStampString(pattern = format)

/**
 * Each overload resolves through the application-wide ShareApp.context rather than a caller's
 * context.
 */
fun getString(resId: Int): String {
    return ShareApp.context.getString(resId)
}

fun getString(resId: Int, parameter: String): String {
    return ShareApp.context.getString(resId, parameter)
}

fun getString(resId: Int, firstParameter: String, secondParameter: String): String {
    return ShareApp.context.getString(resId, firstParameter, secondParameter)
}

// Bitmap rotate method
fun rotateBitmap(bitmap: Bitmap, degree: Float): Bitmap {
    val matrix = Matrix().apply { postRotate(degree) }
    // Returns a new bitmap sized to hold the rotated image, with filtering on: a 400x300 bitmap
    // rotated by 90 degrees comes back as 300x400.
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

fun getFormattedDate(dateStr: String?): String {
    // The regex cuts the fraction to three digits, because SimpleDateFormat reads S as a count of
    // milliseconds: ".123456" would add 123456 ms (about two minutes), whereas ".123" adds 123 ms.
    return getFormattedDate(
            dateStr?.replace(Regex("(\\.\\d{3})\\d+"), "\$1"),
            "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'",
            "dd/MM/yy\nHH:mm"
    )
}

@SuppressLint("SimpleDateFormat")
fun getFormattedDate(
        dateStr: String?,
        formatterPattern: String,
        formatterResultPattern: String
): String {
    // A null or empty input returns "". Text that fails to match formatterPattern makes parse
    // throw.
    var dateFormatted = ""
    val formatterCard = SimpleDateFormat(formatterPattern)
    val df = SimpleDateFormat(formatterResultPattern)

    if (!dateStr.isNullOrEmpty()) {
        // The literal 'Z' makes the parser read the text as device-local wall time, so the instant
        // is off by the zone offset.
        val formattedDate = formatterCard.parse(dateStr)
        // The device zone's difference from UTC at that date, daylight saving time only when in effect
        val dateTimeInLocalTimeZone = formattedDate.time + TimeZone.getDefault().getOffset(formattedDate.time)
        // Example on a UTC+2 device: "10:00Z" parses as 08:00 UTC, the offset brings it to 10:00
        // UTC, and formatting in the device zone prints 12:00.
        dateFormatted = df.format(Date(dateTimeInLocalTimeZone))
    }

    return dateFormatted
}

fun getFormattedTimeAtLocalTimeZone(zonedDateTime: ZonedDateTime): String {
    // withZone converts the instant before formatting: 10:00 UTC prints as "12:00" on a UTC+2
    // device.
    val formatter = DateTimeFormatter
            .ofPattern("HH:mm", Locale.getDefault())
            .withZone(ZoneId.systemDefault())

    return zonedDateTime.format(formatter)
}

fun getFormattedTimeSpan(start: ZonedDateTime?, end: ZonedDateTime?): String {
    // Either bound missing gives ""; otherwise the result is, for example, "09:00 - 09:30".
    return if (start != null && end != null) {
        "${getFormattedTimeAtLocalTimeZone(start)} - ${getFormattedTimeAtLocalTimeZone(end)}"
    } else {
        ""
    }
}

fun getFormattedDateTime(dateStr: String?): String {
    // Same parsing as getFormattedDate(String?), with date and time on one line separated by a
    // comma.
    return getFormattedDate(dateStr?.replace(Regex("(\\.\\d{3})\\d+"), "\$1"), "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", "dd/MM/yy, HH:mm")
}

fun getFormattedDateTime(dateTime: ZonedDateTime): String {
    // The pattern has two spaces between date and time, and they appear in the output.
    val pattern = "dd-MM-yyyy  HH:mm"
    val formatter = DateTimeFormatter.ofPattern(pattern).withZone(ZoneId.systemDefault())
    return formatter.format(dateTime)
}

fun getContentType(uri: Uri?, default: ContentType): ContentType {
    // A null uri returns TEXT, not default. A uri the resolver has no type for makes the !! throw.
    return uri?.let {
        val mimeType = ShareApp.context.contentResolver.getType(it)!!
        return when {
            mimeType.startsWith("image") -> ContentType.IMAGE
            mimeType.startsWith("video") -> ContentType.VIDEO
            "pdf" in mimeType -> ContentType.PDF
            else -> default
        }
    } ?: run {
        return ContentType.TEXT
    }
}

fun getFileName(uri: Uri?): String? {
    // A null uri gives null. The query must return a cursor with at least one row, and the display
    // name is read from the first row.
    return uri?.let {
        val cursor = ShareApp.context.contentResolver.query(it, null, null, null, null)!!
        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        cursor.moveToFirst()
        val name = cursor.getString(nameIndex)
        cursor.close()
        return name
    }
}

fun getExtension(fileName: String): String {
    // Returns the text after the last dot, unchanged in case: "a.tar.gz" gives "gz", "README"
    // gives "", and ".bashrc" gives "bashrc".
    return fileName.substringAfterLast('.', "")
}

fun getContentResIcon(contentType: ContentType): Int {
    // TEXT, UNKNOWN and any other type not listed here get the generic unknown icon.
    val iconRes = when (contentType) {
        ContentType.RAW -> R.drawable.ic_document_default_white

        ContentType.PDF -> R.drawable.ic_document_pdf_white

        ContentType.IMAGE -> R.drawable.ic_document_image_white

        ContentType.VIDEO -> R.drawable.ic_document_video_white

        else -> R.drawable.ic_document_unknown_white
    }

    return iconRes
}

// Checks the file's extension together with its mime type via FileManager.checkMimeType
fun verifyFileMimeType(uri: Uri): Boolean {

    val fileName = getFileName(uri)!!
    // The extension keeps its dot and is taken only when a dot appears after the first character:
    // "photo.JPG" gives ".JPG", while ".hidden" gives null.
    val extension = if (fileName.indexOf(".") > 0) {
        val dotPos = fileName.lastIndexOf(".")
        fileName.substring(dotPos, fileName.length)
    } else null

    // mime type from the content resolver for content uris, otherwise from the extension
    val mimeType = when (uri.scheme) {
        "content" -> {
            ShareApp.context.contentResolver.getType(uri) ?: ""
        }
        else -> {
            // Drops the dot and lowercases for MimeTypeMap, so ".JPG" is looked up as "jpg". An
            // unknown extension gives "".
            extension?.let {
                val mime = MimeTypeMap.getSingleton()
                mime.getMimeTypeFromExtension(it.substring(1).toLowerCase()) ?: ""
            } ?: ""
        }
    }

    // A missing extension or MIME type travels on as "" rather than null.
    val fileData = ExtensionEntity(extension ?: "", arrayOf(mimeType))

    return FileManager.checkMimeType(fileData)
}

fun isEmailAddress(email: String): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

fun getHTMLValidText(value: String, fontSize: Int): String {

    // Only the exact bare tags "<p>", "<li>" and "<u>" are matched; tags that already carry
    // attributes stay as they are. With fontSize 14 each match becomes, for example, <p
    // style="font-size:14px">.
    return value
            .replace("<p>", "<p style=\"font-size:${fontSize}px\">")
            .replace("<li>", "<li style=\"font-size:${fontSize}px\">")
            .replace("<u>", "<u style=\"font-size:${fontSize}px\">")
            .replace("'", "&#39;")
}

fun fileSizeToString(loadingSize: Long): String {
    // Integer division truncates at each step and only the largest non-zero unit is shown: 1536
    // gives "1KB", 5,000,000 gives "4MB", and 0 to 1023 give "Nbytes".
    val division = 1024
    val fileSizeInKb = loadingSize / division
    val fileSizeInMb = fileSizeInKb / division
    val fileSizeInGb = fileSizeInMb / division

    return when {
        fileSizeInGb > 0 -> "${fileSizeInGb}GB"
        fileSizeInMb > 0 -> "${fileSizeInMb}MB"
        fileSizeInKb > 0 -> "${fileSizeInKb}KB"
        else -> "${loadingSize}bytes"
    }
}

/**
 * Produces, for example, "512KB / 4MB", with each side rounded down by fileSizeToString.
 */
fun fileLoadingStateToString(fileSize: Long, loadingSize: Long): String {

    val loadingSizeString = fileSizeToString(loadingSize)
    val fileSizeString = fileSizeToString(fileSize)

    return "$loadingSizeString / $fileSizeString"
}

@Throws(KeyStoreException::class, NoSuchAlgorithmException::class, UnrecoverableKeyException::class, CertificateException::class)
fun trustManagerForCertificates(inputStream: InputStream): X509TrustManager {
    val certificateFactory = CertificateFactory.getInstance("X.509")
    // Reads every certificate in the stream. An empty result makes require throw
    // IllegalArgumentException.
    val certificates = certificateFactory.generateCertificates(inputStream)
    require(!certificates.isEmpty()) { "expected non-empty set of trusted certificates" }

    val password = "vs5rse8luzfarwjhhgd".toCharArray()
    val keyStore = newEmptyKeyStore(password).apply {
        for ((index, certificate) in certificates.withIndex()) {
            // Aliases are the list positions "0", "1", "2", …, so every certificate gets a
            // distinct entry.
            val certificateAlias = index.toString()
            setCertificateEntry(certificateAlias, certificate)
        }
    }

    val xKeyManager = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
    xKeyManager.init(keyStore, password)

    val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
    // A factory initialised with this key store trusts only the certificates stored in it, not the
    // platform's default roots.
    trustManagerFactory.init(keyStore)

    val trustManagers = trustManagerFactory.trustManagers
    // Throws IllegalStateException unless the factory produced exactly one trust manager and that
    // one is an X509TrustManager.
    check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) { "Unexpected default trust managers:${Arrays.toString(trustManagers)}" }
    return trustManagers[0] as X509TrustManager
}

@Throws(KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
fun newEmptyKeyStore(password: CharArray): KeyStore {
    try {
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // Loading from a null stream creates an empty store. An IOException is not expected here,
        // so it is rethrown as an AssertionError.
        keyStore.load(null, password)
        return keyStore
    } catch (e: IOException) {
        throw AssertionError(e)
    }
}

fun FileEntity.isOfficeFile(): Boolean {
    // The extension must match one of the listed values exactly and in lower case: "report.docx"
    // is true, "report.DOCX" is false, and a null name or a name without a dot is false.
    return this.name?.substringAfterLast(".", "")?.let {
        it.matches(Regex("doc|dot|ooxml|docx|xls|xlsx|ppt|pptx"))
    } ?: false
}

fun ZonedDateTime.nextHalfHour(): ZonedDateTime {
    // Always moves forward 1 to 30 minutes and keeps seconds: 10:10:45 becomes 10:30:45, while
    // 10:30 and 10:00 both move a full 30 minutes.
    val plusMinutes = 30 - (this.minute % 30)
    return this.plusMinutes(plusMinutes.toLong())
}

fun getMilliSecondsToTimerStr(milliseconds: Long): String {
    // Formats a duration as a UTC time of day so no zone offset is added: 3,723,004 ms gives
    // "01:02:03.004". Durations of 24 hours or more wrap, so 25 hours prints "01:00:00.000".
    val formatter = SimpleDateFormat("HH:mm:ss.SSS")
    formatter.timeZone = TimeZone.getTimeZone("UTC")
    return formatter.format(Date(milliseconds))
}

/**
 * Each JvmName in this group separates an extension from the plain function of the same name,
 * which compiles to the same JVM signature.
 */
@JvmName("getFormattedDateTimeOf")
fun String?.getFormattedDateTime(): String = getFormattedDateTime(this)

@JvmName("getHTMLValidTextOf")
fun String.getHTMLValidText(fontSize: Int): String = getHTMLValidText(this, fontSize)

@JvmName("isEmailAddressOf")
fun String.isEmailAddress(): Boolean = isEmailAddress(this)

@JvmName("nextHalfHourOf")
fun nextHalfHour(dateTime: ZonedDateTime): ZonedDateTime = dateTime.nextHalfHour()

@JvmName("verifyFileMimeTypeOf")
fun Uri.verifyFileMimeType(): Boolean = verifyFileMimeType(this)

/**
 * The getter would compile to isOfficeFile(FileEntity), the same signature as the function, so it
 * is renamed.
 */
val FileEntity.isOfficeFile: Boolean
    @JvmName("isOfficeFileValue") get() = isOfficeFile()
