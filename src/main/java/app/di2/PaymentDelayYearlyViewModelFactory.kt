/*
 * A Koin definition that builds PaymentDelayYearlyViewModel with the CalculatorRepository taken
 * from the scope; the parameters are ignored.
 */
package app.di2

import app.calculations.viewmodel.PaymentDelayYearlyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PaymentDelayYearlyViewModelFactory : (Scope, ParametersHolder) -> PaymentDelayYearlyViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentDelayYearlyViewModel =
        PaymentDelayYearlyViewModel(repository = scope.get())
}
