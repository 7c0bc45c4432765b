package app.model

/** The legal-brief order (تنظیم لایحه) as TanzimLayeheFragment builds it: a [WritingBillRequest]. */
object GeneralOrder {

    class Builder {
        private val builder = WritingBillRequest.WritingBillRequestBuilder()

        fun applicantName(value: String) = apply { builder.setApplicantName(value) }

        fun applicantFatherName(value: String) = apply { builder.setApplicantFatherName(value) }

        fun applicantJob(value: String) = apply { builder.setApplicantJob(value) }

        fun applicantAddress(value: String) = apply { builder.setApplicantAddress(value) }

        fun defendantName(value: String) = apply { builder.setDefendantName(value) }

        fun defendantFatherName(value: String) = apply { builder.setDefendantFatherName(value) }

        fun defendantJob(value: String) = apply { builder.setDefendantJob(value) }

        fun defendantAddress(value: String) = apply { builder.setDefendantAddress(value) }

        fun attachments(value: String) = apply { builder.setAttachments(value) }

        fun subject(value: String) = apply { builder.setPetitionSubject(value) }

        fun docNumber(value: String) = apply { builder.setDocNumber(value) }

        fun courtBranch(value: String) = apply { builder.setCourtBranch(value) }

        fun phone(value: String) = apply { builder.setPhone(value) }

        fun email(value: String) = apply { builder.setEmail(value) }

        fun build(): WritingBillRequest = builder.build()
    }
}
