/*
 * Provides RateProvider to Koin by looking it up by Java class in the scope's ServiceRegistry;
 * parameters are unused.
 */
package app.di2

import app.network.RateProvider
import app.services.ServiceRegistry
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RateProviderFactory : (Scope, ParametersHolder) -> RateProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RateProvider =
        scope.get<ServiceRegistry>().resolve(RateProvider::class.java)
}
