/*
 * Loads holidays from the repository once, at construction, and exposes them as millisecond
 * timestamps; date is a mutable field that callers read and write.
 */
package app.calculations.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.inheritance.CalculatorRepository
import app.model.level.JalaliDateConverter
import java.util.Date
import kotlinx.coroutines.launch

class HolidaysViewModel(
    private val repository: CalculatorRepository
) : ViewModel() {

    /**
     * Stays null until loadIslamicHolidays finishes, so readers must handle a list that is not
     * loaded yet.
     */
    private var _holidayTimestamps: List<Long>? = null
    val holidayTimestamps: List<Long>? get() = _holidayTimestamps

    var date: Date = Date()

    init {
        viewModelScope.launch {
            loadIslamicHolidays()
        }
    }

    private suspend fun loadIslamicHolidays() {
        _holidayTimestamps = repository.getHolidays().map {
            JalaliDateConverter.convert(it.year, it.month, it.day).time
        }
    }
}
