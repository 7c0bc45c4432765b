package com.telvefen.asadi.dadvarzyar.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import com.telvefen.asadi.dadvarzyar.R

/** A search field with a voice-search button: tells its listener each change of the text and each click of the button. */
class MySearchBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface SearchBoxListener {
        fun onSearchTextChange(text: String)

        fun onVoiceSearchClick()
    }

    private var listener: SearchBoxListener? = null
    private val textField = EditText(context)
    private val voiceButton = ImageButton(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        textField.hint = context.getString(R.string.search_box_hint)
        textField.isSingleLine = true
        textField.imeOptions = EditorInfo.IME_ACTION_SEARCH
        textField.doAfterTextChanged { listener?.onSearchTextChange(it?.toString().orEmpty()) }
        voiceButton.setImageResource(R.drawable.ic_mic)
        voiceButton.contentDescription = context.getString(R.string.search_box_voice)
        voiceButton.setOnClickListener { listener?.onVoiceSearchClick() }
        addView(textField, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(voiceButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setListener(listener: SearchBoxListener) {
        this.listener = listener
    }

    fun setText(text: String) {
        textField.setText(text)
        textField.setSelection(text.length)
    }
}
