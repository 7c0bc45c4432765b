/*
 * Helpers for form input: they read and write the text of a TextInputLayout, turn numeric input
 * into ASCII digits, and check emails, mobile numbers and password length. The @JvmName wrappers
 * at the end give the helpers JVM names that do not clash with the property accessors.
 */
package app.util

import android.text.TextUtils
import android.util.Patterns
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern

val AutoCompleteTextView.suggestionPosition: Int
    get() {
        // The result is -1 when there is no adapter, or when ArrayAdapter.getPosition finds no
        // exact match. Any adapter other than ArrayAdapter makes the cast throw.
        return if (adapter == null) {
            -1
        } else {
            (adapter as ArrayAdapter<String>).getPosition(text.toString())
        }
    }

val TextInputLayout.normalizedText: String
    get() {
        val editText = this.editText ?: error("TextInputLayout has no EditText")
        val text = editText.text.toString()
        // Commas and the Arabic thousands separator U+066C are stripped first. isDigitsOnly also
        // accepts Persian digits, so digit input with separators comes back as plain ASCII digits,
        // while "12a" comes back unchanged.
        return if (TextUtils.isDigitsOnly(text.replace("[,\u066c]".toRegex(), ""))) {
            text.replace("[,\u066c]".toRegex(), "")
                .convertDigitsToEnglish()
        } else {
            text
        }
    }

var TextInputLayout.inputText: String
    get() {
        val editText = this.editText ?: error("TextInputLayout has no EditText")
        return editText.text.toString()
    }
    set(value) {
        val editText = this.editText ?: error("TextInputLayout has no EditText")
        editText.setText(value)
    }

fun String.isValidEmail(): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

fun String.isValidIranianMobile(): Boolean {
    val mobilePattern = "(\\+98|0|98)?9\\d{9}"
    return Pattern.compile(mobilePattern).matcher(this).matches()
}

fun String.isAtLeastEightChars(): Boolean {
    return length > 7
}

val String.normalizedPhoneNumber: String
    get() {
        if (!isValidIranianMobile()) error("Phone number is not valid")
        // Whatever prefix comes before the first 9 is replaced with "09", so "+989121234567" and
        // "9121234567" both give "09121234567". Invalid input has already thrown
        // IllegalStateException at the check above.
        return this.replaceFirst("(\\+98|0|98)?9".toRegex(), "09")

    }

// The forms in which the screens call the helpers above

@JvmName("normalizedTextOf")
fun TextInputLayout.getNormalizedText() = normalizedText

@JvmName("normalizedTextOfLayout")
fun getNormalizedText(layout: TextInputLayout) = layout.normalizedText

@JvmName("putInputText")
fun TextInputLayout.setInputText(value: String) {
    inputText = value
}

@JvmName("putInputTextOf")
fun setInputText(layout: TextInputLayout, value: String) {
    layout.inputText = value
}

@JvmName("suggestionPositionOf")
fun AutoCompleteTextView.getSuggestionPosition() = suggestionPosition

/**
 * A property whose name starts with "is" gets a getter compiled as isAtLeastEightChars(String),
 * which clashes with the function of that name. That is why the getter is renamed.
 */
@get:JvmName("hasAtLeastEightChars")
val String.isAtLeastEightChars: Boolean
    get() = isAtLeastEightChars()

@JvmName("hasAtLeastEightCharsText")
fun isAtLeastEightChars(text: String) = text.isAtLeastEightChars()

@JvmName("isValidEmailText")
fun isValidEmail(text: String) = text.isValidEmail()

@JvmName("isValidIranianMobileText")
fun isValidIranianMobile(text: String) = text.isValidIranianMobile()

fun String.normalizePhoneNumber() = normalizedPhoneNumber
