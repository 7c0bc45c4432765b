package app.di2

import androidx.lifecycle.ViewModel
import app.calculations.viewmodel.IslamicHolidaysViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CalculatorViewModelFactory : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel =
        IslamicHolidaysViewModel(dao = scope.get())
}
