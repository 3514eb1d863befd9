/*
 * Turns any exception into a localized message for the user through one extension function whose
 * context defaults to the app context. Network failures and the invalid base URL exception map
 * straight to string resources. HTTP errors are matched first by status code, then by exact server
 * message text, and a 400 response has its error body read and searched for known phrases.
 * Anything that matches nothing falls back to the unexpected-error resource.
 */
package de.gartania.share.base.core.extensions

import android.content.Context
import de.gartania.share.base.R
import de.gartania.share.base.core.InvalidBaseUrlException
import de.gartania.share.base.core.ShareApp
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Map the given exception to a user readable message as accurately as possible.
 * @param context The context to use for looking up localized string resources
 * @return A user facing message, or a generic error message as fallback
 */
fun Exception.userReadableMessage(context: Context = ShareApp.context): String {
    return when (this) {
        is ConnectException -> context.getString(R.string.check_internet_connection)
        is SocketTimeoutException -> context.getString(R.string.check_internet_connection)
        is UnknownHostException -> context.getString(R.string.error_couldnt_connect)
        is InvalidBaseUrlException -> context.getString(R.string.invalid_company_key)
        is HttpException -> {
            // Branches are tried in order, so a 403 or 500 wins over any message text; for
            // example, a 403 whose message is "Token is expired." yields no_permission.
            when {
                this.code() == 403 -> context.getString(R.string.no_permission)
                this.code() == 500 -> context.getString(R.string.internal_server_error)
                // message() is the HTTP status message and is compared exactly, so any difference
                // in case or punctuation falls through to the later branches.
                this.message() == "Token is expired." -> context.getString(R.string.token_expired)
                this.message() == "User is inactive or deleted." -> context.getString(R.string.error_user_inactive_or_deleted)
                this.message().contains(Regex("The product (.*) is not allowed for that team.")) -> context.getString(R.string.error_not_member_of_team_for_product)
                this.message() == "This device is already registered."  -> context.getString(R.string.device_registered)
                this.code() == 400 -> {
                    try {
                        // A missing response or error body throws here and is caught below, giving
                        // unexpected_error; string() reads the body, so it can only be read once.
                        val errorBody = response()!!.errorBody()!!
                        val msg = errorBody.string().toString().lowercase()
                        // The phrases are checked against the lowercased body, and a 400 body
                        // matching none of them is shown to the user as raw lowercased text.
                        when {
                            msg.contains("to log in with provided credentials") -> context.getString(R.string.error_wrong_password)
                            msg.contains("token is expired") -> context.getString(R.string.error_token_expired)
                            msg.contains("callfinished") -> context.getString(R.string.call_already_finished)
                            else -> msg
                        }
                    } catch (_: Exception) {
                        context.getString(R.string.unexpected_error)
                    }
                }
                else -> context.getString(R.string.unexpected_error)
            }
        }
        else -> context.getString(R.string.unexpected_error)
    }
}
