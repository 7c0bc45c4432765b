/*
 * A TextWatcher that rewrites an EditText's integer content with comma grouping after every edit.
 */
package app.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.text.DecimalFormat

class ThousandsSeparatorWatcher(
    private val et: EditText
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        if (!s.isBlank()) {
            // Without detaching, the setText below would call afterTextChanged again and recurse.
            et.removeTextChangedListener(this)

            // Both ASCII and Arabic separators are stripped before parsing, e.g. "12,3456" becomes
            // "123456" and is shown as "123,456".
            val cleanString = s.toString().replace("[,\u066c]".toRegex(), "")
            // What is left without digits (a lone separator or sign) stays unformatted
            val formatted = cleanString.toBigIntegerOrNull()?.let { DecimalFormat("#,###").format(it) } ?: cleanString

            et.setText(formatted)
            // The cursor goes to the end, since the text length changes when separators are added.
            et.setSelection(formatted.length)

            et.addTextChangedListener(this)
        }
    }
}
