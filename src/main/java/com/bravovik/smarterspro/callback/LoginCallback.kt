/*
 * Gson fills user_info and server_info into the two nested classes, and any key missing from the
 * answer leaves its property null, so each level must be null-checked. Values such as ports,
 * maximum connections and the expiry date arrive as strings, while auth is an Int.
 */
package com.bravovik.smarterspro.callback

import com.google.gson.annotations.SerializedName

/** The panel's answer to a login: the account and the server it runs on. */
class LoginCallback {
    @SerializedName("user_info")
    var userLoginInfo: UserLoginInfo? = null

    @SerializedName("server_info")
    var serverInfo: ServerInfo? = null

    class UserLoginInfo {
        var username: String? = null
        var password: String? = null
        var auth: Int? = null
        var status: String? = null

        @SerializedName("exp_date")
        var expDate: String? = null

        @SerializedName("is_trial")
        var isTrial: String? = null

        @SerializedName("active_cons")
        var activeCons: String? = null

        @SerializedName("created_at")
        var createdAt: String? = null

        @SerializedName("max_connections")
        var maxConnections: String? = null

        /**
         * Null when the key is absent, not an empty list.
         */
        @SerializedName("allowed_output_formats")
        var allowedOutputFormats: List<String>? = null
    }

    class ServerInfo {
        var url: String? = null
        var port: String? = null

        @SerializedName("https_port")
        var httpsPort: String? = null

        /**
         * The property keeps its spelling as it stands; its JSON key is server_protocol.
         */
        @SerializedName("server_protocol")
        var serverProtocal: String? = null

        @SerializedName("rtmp_port")
        var rtmpPort: String? = null
        var timezone: String? = null
    }
}
