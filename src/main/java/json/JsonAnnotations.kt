package json

import com.google.gson.annotations.SerializedName

/** The JSON key of a model field, as the models name Gson's annotation. */
typealias SerializedKey = SerializedName

/** The JSON key of a model field, as the models name Gson's annotation. */
typealias JsonField = SerializedName
