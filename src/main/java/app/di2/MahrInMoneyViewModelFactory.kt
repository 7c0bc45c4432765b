/*
 * A Koin definition that builds MahrInMoneyViewModel with the CalculatorRepository taken from the
 * scope; parameters are ignored.
 */
package app.di2

import app.calculations.viewmodel.MahrInMoneyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MahrInMoneyViewModelFactory : (Scope, ParametersHolder) -> MahrInMoneyViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MahrInMoneyViewModel =
        MahrInMoneyViewModel(repository = scope.get())
}
