/*
 * Holds a contract-writing request: the client's details, the contract's type, subject and value,
 * and contact details, all serialized by Gson under the keys in the SerializedName annotations.
 * Its private immutable fields are filled through the nested builder, whose chained setters store
 * values that build copies into a new instance.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * فرم درخواست تنظیم قرارداد
 */
data class WritingContractRequest(
    /**
     * مشخصات صاحب کار
     */
    @SerializedName("name") private val name: String,
    @SerializedName("activity_type") private val activityType: String,
    @SerializedName("address") private val address: String,
    /**
     * اطلاعات مربوط به قرارداد
     */
    @SerializedName("contract_type") private val contractType: String,
    @SerializedName("contract_subject") private val contractSubject: String,
    @SerializedName("contract_value") private val contractValue: Long,
    /**
     * اطلاعات مربوط به پیغامرسانی
     */
    @SerializedName("phone") private val phone: String,
    @SerializedName("email") private val email: String
) : Form {

    /**
     * Has no backing field, so Gson leaves this fixed title out of the serialized form.
     */
    override val title: String get() {
        return "تنظیم قرارداد"
    }

    class WritingContractRequestBuilder {
        private var name: String = ""
        private var activityType: String = ""
        private var address: String = ""
        private var contractType: String = ""
        private var contractSubject: String = ""
        /**
         * This is the only non-string field. If setContractValue is never called, the request
         * carries 0, so a missing value looks the same as zero in the JSON.
         */
        private var contractValue: Long = 0
        private var phone: String = ""
        private var email: String = ""

        fun setName(name: String): WritingContractRequestBuilder {
            this.name = name
            return this
        }

        fun setActivityType(activityType: String): WritingContractRequestBuilder {
            this.activityType = activityType
            return this
        }

        fun setAddress(address: String): WritingContractRequestBuilder {
            this.address = address
            return this
        }

        fun setContractType(contractType: String): WritingContractRequestBuilder {
            this.contractType = contractType
            return this
        }

        fun setContractSubject(contractSubject: String): WritingContractRequestBuilder {
            this.contractSubject = contractSubject
            return this
        }

        /**
         * Stores the value unchanged, with no range check. For example, setContractValue(1500000)
         * makes build produce contract_value 1500000.
         */
        fun setContractValue(contractValue: Long): WritingContractRequestBuilder {
            this.contractValue = contractValue
            return this
        }

        fun setPhone(phone: String): WritingContractRequestBuilder {
            this.phone = phone
            return this
        }

        fun setEmail(email: String): WritingContractRequestBuilder {
            this.email = email
            return this
        }

        /**
         * Arguments follow the constructor order. Each call makes a new request from the builder's
         * current values, which stay in place for later builds.
         */
        fun build(): WritingContractRequest {
            return WritingContractRequest(
                name, activityType, address, contractType, contractSubject, contractValue, phone, email
            )
        }
    }
}
