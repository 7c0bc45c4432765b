/*
 * Lets the user pick a day and reports it in the Jalali calendar and as holiday or not. The picked
 * day is kept in the view model's date: it seeds the DatePicker when the view is built, each pick
 * replaces it, and describeDate reads it back to build the text.
 */
package com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments

import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.calculations.viewmodel.HolidaysViewModel
import app.util.PersianCalendar
import com.telvefen.asadi.dadvarzyar.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

/** The holidays calendar: the chosen day, in the Jalali calendar, and whether it is an official holiday. */
class HolidaysFragment : Fragment(R.layout.fragment_holidays) {

    private val viewModel by viewModel<HolidaysViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val resultText = view.findViewById<TextView>(R.id.holiday_text)
        val chosen = Calendar.getInstance().apply { time = viewModel.date }

        view.findViewById<DatePicker>(R.id.date_picker).init(
            chosen.get(Calendar.YEAR), chosen.get(Calendar.MONTH), chosen.get(Calendar.DAY_OF_MONTH)
        ) { _, year, month, dayOfMonth ->
            viewModel.date = Calendar.getInstance().apply {
                // clear() zeroes the time fields, so date.time depends only on the picked day, as
                // the exact timestamp match in describeDate needs.
                clear()
                set(year, month, dayOfMonth)
            }.time
            resultText.text = describeDate()
        }
    }

    private fun describeDate(): String {
        val persianDate = PersianCalendar().apply { setDate(viewModel.date) }
        val dateText = "${persianDate.getYear()}/${persianDate.getMonth()}/${persianDate.getDay()}"
        // A null holidayTimestamps counts as no holiday, because null == true is false.
        val isHoliday = viewModel.holidayTimestamps?.contains(viewModel.date.time) == true
        return getString(if (isHoliday) R.string.holiday_yes else R.string.holiday_no, dateText)
    }
}
