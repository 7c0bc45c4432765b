package app.di2

import app.calculations.viewmodel.CoinPriceListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CoinPriceListViewModelFactory : (Scope, ParametersHolder) -> CoinPriceListViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoinPriceListViewModel =
        CoinPriceListViewModel(repository = scope.get())
}
