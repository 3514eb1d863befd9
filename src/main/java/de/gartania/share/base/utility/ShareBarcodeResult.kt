package de.gartania.share.base.utility

import com.google.zxing.client.result.ResultParser
import com.google.zxing.client.result.WifiParsedResult
import com.journeyapps.barcodescanner.BarcodeResult
import org.json.JSONObject

/**
 * What a scanned code means to the app:
 * - LOGIN: JSON {"username", "password", "platform"?} (the login QR code of a user),
 * - WIFI: a Wi-Fi network code ("WIFI:S:...;T:...;P:...;;"),
 * - WORKFLOW: JSON {"workflowCode"},
 * - PRODUCT: JSON {"productCode"}, or any other plain text, which is taken as a product code.
 */
class ShareBarcodeResult(result: BarcodeResult) {

    var shareBarcodeType = ShareBarcodeType.UNKNOWN
        private set
    var loginInfo: LoginInfo? = null
        private set
    var wifiParsedResult: WifiParsedResult? = null
        private set
    var productCode: String? = null
        private set
    var workflowCode: String? = null
        private set

    init {
        val text = result.text?.trim().orEmpty()
        val parsed = result.result?.let { ResultParser.parseResult(it) }
        val json = if (text.startsWith("{")) runCatching { JSONObject(text) }.getOrNull() else null
        when {
            parsed is WifiParsedResult -> {
                shareBarcodeType = ShareBarcodeType.WIFI
                wifiParsedResult = parsed
            }
            json != null && json.has("username") && json.has("password") -> {
                shareBarcodeType = ShareBarcodeType.LOGIN
                loginInfo = LoginInfo(
                    json.getString("username"),
                    json.getString("password"),
                    json.optString("platform").takeUnless { json.isNull("platform") || it.isEmpty() }
                )
            }
            json != null && json.has("workflowCode") -> {
                shareBarcodeType = ShareBarcodeType.WORKFLOW
                workflowCode = json.getString("workflowCode")
            }
            json != null && json.has("productCode") -> {
                shareBarcodeType = ShareBarcodeType.PRODUCT
                productCode = json.getString("productCode")
            }
            json == null && text.isNotEmpty() -> {
                shareBarcodeType = ShareBarcodeType.PRODUCT
                productCode = text
            }
        }
    }

    enum class ShareBarcodeType { LOGIN, WIFI, PRODUCT, WORKFLOW, UNKNOWN }

    data class LoginInfo(val username: String, val password: String, val platform: String?)
}
