package com.telvefen.asadi.dadvarzyar.core.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** The search field of the list screens: tells its listener the text each time it changes. */
class MySearchBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputLayout(context, attrs) {

    interface SearchBoxListener {
        fun onSearchTextChange(text: String)
    }

    private var listener: SearchBoxListener? = null

    init {
        addView(TextInputEditText(getContext()).apply {
            isSingleLine = true
            doAfterTextChanged { listener?.onSearchTextChange(it.toString()) }
        })
    }

    fun setListener(listener: SearchBoxListener) {
        this.listener = listener
    }
}
