package app.calculations.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.inheritance.EconomyDao
import app.model.level.DateUtils2
import java.util.Date
import kotlinx.coroutines.launch

class AppointmentsViewModel(
    private val repository: EconomyDao
) : ViewModel() {

    private var _holidayTimestamps: List<Long>? = null
    val holidayTimestamps: List<Long>? get() = _holidayTimestamps

    var date: Date = Date()

    init {
        viewModelScope.launch {
            loadIslamicHolidays()
        }
    }

    private suspend fun loadIslamicHolidays() {
        _holidayTimestamps = repository.getSummaries().map {
            DateUtils2.convert(it.year, it.month, it.day).time
        }
    }
}
