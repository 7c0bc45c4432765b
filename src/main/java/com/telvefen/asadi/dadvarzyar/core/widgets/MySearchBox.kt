package com.telvefen.asadi.dadvarzyar.core.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The search field of the list screens: tells its listener the text each time it changes, and each tap on its end
 * icon, the voice-search button that a layout gives it with app:endIconMode="custom".
 */
class MySearchBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputLayout(context, attrs) {

    interface SearchBoxListener {
        fun onSearchTextChange(text: String)

        /** Called only by a box whose layout shows the voice-search icon. */
        fun onVoiceSearchClick() = Unit
    }

    private var listener: SearchBoxListener? = null

    init {
        addView(TextInputEditText(getContext()).apply {
            isSingleLine = true
            doAfterTextChanged { listener?.onSearchTextChange(it.toString()) }
        })
        setEndIconOnClickListener { listener?.onVoiceSearchClick() }
    }

    fun setListener(listener: SearchBoxListener) {
        this.listener = listener
    }

    fun setText(text: String) = editText!!.setText(text)
}
