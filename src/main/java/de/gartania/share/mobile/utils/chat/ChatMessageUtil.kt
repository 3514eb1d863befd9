/*
 * Helpers that colour a chat message by whether the logged-in user sent it, by comparing the
 * sender's id with the self entity's id, plus an image setter. A null message or a null self
 * counts as received, so it gets the received-message colours.
 */
package de.gartania.share.mobile.utils.chat

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.content.ContextCompat
import de.gartania.share.base.core.ShareApp
import de.gartania.share.base.data.room.entity.MessageEntity
import de.gartania.share.base.data.room.entity.SelfEntity
import de.gartania.share.mobile.R

/** Own messages: primary-coloured bubble with white text; received ones: light grey with black text. */
fun isLoginUserSendingMessage(message: MessageEntity?, self: SelfEntity?): Boolean =
    message != null && self != null && message.sender.id == self.id

/**
 * Resolves colour resources through the application-wide context held by ShareApp, not through a
 * view's context.
 */
private fun color(resource: Int): Int = ContextCompat.getColor(ShareApp.context, resource)

fun getChatMessageBackgroundColor(message: MessageEntity?, self: SelfEntity?): ColorStateList =
    ColorStateList.valueOf(color(if (isLoginUserSendingMessage(message, self)) R.color.primaries_primary else R.color.share_light_gray))

fun getChatMessageTextColor(message: MessageEntity?, self: SelfEntity?): Int =
    color(if (isLoginUserSendingMessage(message, self)) R.color.share_white else R.color.share_black)

/**
 * Progress indicators are white on the user's own messages and primary on received ones, so they
 * stand out from each bubble's background.
 */
fun getChatMessageProgressColor(message: MessageEntity?, self: SelfEntity?): Int =
    color(if (isLoginUserSendingMessage(message, self)) R.color.share_white else R.color.primaries_primary)

/**
 * A null bitmap clears the image.
 */
fun setThumbnail(imageView: ImageView, bitmap: Bitmap?) {
    imageView.setImageBitmap(bitmap)
}
