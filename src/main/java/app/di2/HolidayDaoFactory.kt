/*
 * Supplies HolidayDao to Koin by asking the LegalCalculatorDatabase resolved in the calling scope
 * for it; parameters are unused.
 */
package app.di2

import app.database.HolidayDao
import com.telvefen.asadi.dadvarzyar.calculations.db.LegalCalculatorDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HolidayDaoFactory : (Scope, ParametersHolder) -> HolidayDao {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HolidayDao =
        scope.get<LegalCalculatorDatabase>().getHolidayDao()
}
