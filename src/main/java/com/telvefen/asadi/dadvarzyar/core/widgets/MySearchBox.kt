package com.telvefen.asadi.dadvarzyar.core.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import com.telvefen.asadi.dadvarzyar.R

/** A search field with a voice-search button: reports each change of its text and each tap on the button. */
class MySearchBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface SearchBoxListener {
        fun onSearchTextChange(text: String)
        fun onVoiceSearchClick()
    }

    private var listener: SearchBoxListener? = null

    private val editText = EditText(context).apply {
        id = R.id.searchText
        hint = context.getString(R.string.search_box_hint)
        isSingleLine = true
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                listener?.onSearchTextChange(s.toString())
            }
        })
    }

    private val voiceButton = ImageButton(context).apply {
        id = R.id.voiceSearchButton
        setImageResource(R.drawable.ic_mic)
        contentDescription = context.getString(R.string.search_box_voice)
        setOnClickListener { listener?.onVoiceSearchClick() }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(voiceButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setListener(listener: SearchBoxListener) {
        this.listener = listener
    }

    fun setText(text: String) = editText.setText(text)
}
