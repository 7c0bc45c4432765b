/*
 * Server reply read by Gson: result fills success, statuscode fills statusCode and message fills
 * message; equality and hashing cover all three fields.
 */
package app.model

import com.google.gson.annotations.SerializedName

class UserModel {
    @SerializedName("result")
    var success = false

    @SerializedName("statuscode")
    var statusCode = 0

    @SerializedName("message")
    var message: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserModel) return false
        if (success != other.success) return false
        if (statusCode != other.statusCode) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (success) 1 else 0
        result = 31 * result + statusCode
        // A null message hashes to 0, so success true, status 200 and no message give
        // (1*31+200)*31 = 7161.
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserModel(result=$success, statuscode=$statusCode, message=$message)"
    }
}
