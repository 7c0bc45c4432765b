/*
 * Koin definition function that resolves LegalCalculatorDatabase from the calling scope and
 * returns its coin data DAO, ignoring injection parameters.
 */
package app.di2

import app.database.CoinDataDao
import com.telvefen.asadi.dadvarzyar.calculations.db.LegalCalculatorDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CoinDataDaoFactory : (Scope, ParametersHolder) -> CoinDataDao {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoinDataDao =
        scope.get<LegalCalculatorDatabase>().getCoinDataDao()
}
