package app.di2

import androidx.lifecycle.ViewModel
import app.calculations.viewmodel.MahrInCoinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CalculatorAltViewModelFactory : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel =
        MahrInCoinViewModel(dao = scope.get())
}
