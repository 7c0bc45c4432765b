/*
 * Koin definition function that resolves LegalCalculatorDatabase from the calling scope and
 * returns its inflation DAO, ignoring injection parameters.
 */
package app.di2

import app.database.InflationDao
import com.telvefen.asadi.dadvarzyar.calculations.db.LegalCalculatorDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InflationDaoFactory : (Scope, ParametersHolder) -> InflationDao {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InflationDao =
        scope.get<LegalCalculatorDatabase>().getInflationDao()
}
