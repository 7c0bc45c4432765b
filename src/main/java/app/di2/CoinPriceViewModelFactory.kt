package app.di2

import app.calculations.viewmodel.CoinPriceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CoinPriceViewModelFactory : (Scope, ParametersHolder) -> CoinPriceViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoinPriceViewModel =
        CoinPriceViewModel(repository = scope.get())
}
