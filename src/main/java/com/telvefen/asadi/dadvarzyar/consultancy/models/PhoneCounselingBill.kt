/*
 * Pairs a phone counseling form with the cost and payment link the API returned for it, as a
 * Parcelable so the pair can pass between Android components. The secondary constructor joins a
 * sent request with its bill, and the Parcel constructor rebuilds the object from the data that
 * writeToParcel stores.
 */
package com.telvefen.asadi.dadvarzyar.consultancy.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.model.PhoneCounselingBillDTO
import app.model.PhoneCounselingRequest

/**
 * data class to wrap consultancy form and received bill
 */
@Keep
data class PhoneCounselingBill(
    val name: String,
    val phone: String,
    val email: String,
    val subject: String,
    val time: Int,
    val cost: Int,
    val paymentUrl: String
) : Parcelable {

    /**
     *  constructor for Parcelable interface
     *
     * @param parcel parcel to create data from
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString().orEmpty()
    )

    /**
     * alternative constructor to match bill with request
     *
     * @param phoneCounselingBillDTO received bill from api
     * @param phoneCounselingRequest sent request to api
     */
    constructor(
        phoneCounselingBillDTO: PhoneCounselingBillDTO,
        phoneCounselingRequest: PhoneCounselingRequest
    ) : this(
        name = phoneCounselingRequest.name,
        phone = phoneCounselingRequest.phone,
        email = phoneCounselingRequest.email,
        subject = phoneCounselingRequest.subject,
        time = phoneCounselingRequest.time,
        cost = phoneCounselingBillDTO.cost,
        paymentUrl = phoneCounselingBillDTO.paymentUrl.orEmpty()
    )

    /**
     * Writes four strings, then time and cost, then the payment link; the Parcel constructor reads
     * back in exactly this sequence, so reordering or adding a field on one side only shifts every
     * later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(subject)
        parcel.writeInt(time)
        parcel.writeInt(cost)
        parcel.writeString(paymentUrl)
    }

    /**
     * Zero means no field holds a file descriptor or other special object.
     */
    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so Android finds the required static field when unmarshalling.
     */
    companion object CREATOR : Parcelable.Creator<PhoneCounselingBill> {
        override fun createFromParcel(parcel: Parcel): PhoneCounselingBill {
            // Delegates to the Parcel constructor, which turns any null string read back into an
            // empty one.
            return PhoneCounselingBill(parcel)
        }

        override fun newArray(size: Int): Array<PhoneCounselingBill?> {
            // Every slot starts null, matching the nullable element type.
            return arrayOfNulls(size)
        }
    }
}
