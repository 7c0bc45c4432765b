/*
 * Builds the calculator database for Koin from the scope's Android context, as a function object
 * usable as a definition.
 */
package app.di2

import com.telvefen.asadi.dadvarzyar.calculations.db.LegalCalculatorDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LegalCalculatorDatabaseFactory : (Scope, ParametersHolder) -> LegalCalculatorDatabase {
    /**
     * Ignores the parameters, and needs androidContext registered at Koin startup.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LegalCalculatorDatabase =
        LegalCalculatorDatabase.getInstance(scope.androidContext())
}
