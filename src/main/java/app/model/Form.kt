package app.model

/** A legal-service form sent to the server inside a [FormRequest]; [title] is its form type. */
interface Form {
    val title: String
}
