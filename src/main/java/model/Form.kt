package model

import app.model.WritingContractRequest

/** The contract order (تنظیم قرارداد) as TanzimGharardadFragment builds it: a [WritingContractRequest]. */
object Form {

    class Builder {
        private val builder = WritingContractRequest.WritingContractRequestBuilder()

        fun name(value: String) = apply { builder.setName(value) }

        fun activityType(value: String) = apply { builder.setActivityType(value) }

        fun address(value: String) = apply { builder.setAddress(value) }

        fun contractType(value: String) = apply { builder.setContractType(value) }

        fun contractSubject(value: String) = apply { builder.setContractSubject(value) }

        fun contractValue(value: Long) = apply { builder.setContractValue(value) }

        fun phone(value: String) = apply { builder.setPhone(value) }

        fun email(value: String) = apply { builder.setEmail(value) }

        fun build(): WritingContractRequest = builder.build()
    }
}
