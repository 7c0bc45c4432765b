/*
 * Gson fills cost from the JSON key amount and paymentUrl from payment_url; equals, hashCode and
 * toString are written by hand over both fields, so two bills are equal only when both values
 * match.
 */
package app.model

import com.google.gson.annotations.SerializedName

class PhoneCounselingBillDTO {
    @SerializedName("amount")
    var cost = 0

    @SerializedName("payment_url")
    var paymentUrl: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneCounselingBillDTO) return false
        if (cost != other.cost) return false
        if (paymentUrl != other.paymentUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = cost
        // Kotlin's hashCode on a nullable value gives 0 for null, so cost 5 with no URL hashes to
        // 155.
        result = 31 * result + paymentUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "PhoneCounselingBillDTO(cost=$cost, paymentUrl=$paymentUrl)"
    }
}
