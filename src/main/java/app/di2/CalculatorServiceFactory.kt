/*
 * Builds a CalculatorService for Koin by resolving its remote service and its coin, holiday and
 * inflation-index DAOs from the calling scope; parameters are ignored.
 */
package app.di2

import app.inheritance.CalculatorService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CalculatorServiceFactory : (Scope, ParametersHolder) -> CalculatorService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CalculatorService =
        CalculatorService(
            remoteService = scope.get(),
            coinDao = scope.get(),
            holidayDao = scope.get(),
            inflationIndexDao = scope.get()
        )
}
