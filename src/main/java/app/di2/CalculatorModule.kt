/*
 * Registers Koin definitions for the legal-calculator feature: the database, its DAOs and a rate
 * provider as factories, plus a service that is also exposed as CalculatorRepository. The
 * calculator ViewModels obtain that repository from the container, so the bind on the service is
 * what lets them resolve. Every non-ViewModel entry is a factory, so each lookup builds a fresh
 * instance.
 */
package app.di2

import app.database.CoinDataDao
import app.database.HolidayDao
import app.database.InflationDao
import app.inheritance.CalculatorRepository
import com.telvefen.asadi.dadvarzyar.calculations.db.LegalCalculatorDatabase
import app.calculations.viewmodel.PaymentDelayYearlyViewModel
import app.calculations.viewmodel.MahrInMoneyViewModel
import app.calculations.viewmodel.HolidaysViewModel
import app.calculations.viewmodel.MahrInCoinViewModel
import app.calculations.viewmodel.PaymentDelayMonthlyViewModel
import app.network.RateProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind

/**
 * Implementing (Module) -> Unit lets this object be passed wherever a function that configures a
 * Module is expected.
 */
internal object CalculatorModule : (Module) -> Unit {
    override fun invoke(module: Module): Unit = registerDefinitions(module)

    /**
     * Koin resolves definitions when they are requested, not here, so the order of these
     * registrations does not matter.
     */
    fun registerDefinitions(module: Module) {
        module.factory<LegalCalculatorDatabase>(definition = LegalCalculatorDatabaseFactory)
        module.factory<CoinDataDao>(definition = CoinDataDaoFactory)
        module.factory<HolidayDao>(definition = HolidayDaoFactory)
        module.factory<InflationDao>(definition = InflationDaoFactory)
        module.factory<RateProvider>(definition = RateProviderFactory)

        // Constructor-based factory for CalculatorService, also bound as CalculatorRepository
        module.factory(definition = CalculatorServiceFactory()) bind CalculatorRepository::class

        module.viewModel<PaymentDelayYearlyViewModel>(definition = PaymentDelayYearlyViewModelFactory())
        module.viewModel<MahrInMoneyViewModel>(definition = MahrInMoneyViewModelFactory())
        // The get<CalculatorRepository>() calls resolve through the bind above and receive a new
        // service instance each time.
        module.viewModel { HolidaysViewModel(get<CalculatorRepository>()) }
        module.viewModel { MahrInCoinViewModel(get<CalculatorRepository>()) }
        module.viewModel { PaymentDelayMonthlyViewModel(get<CalculatorRepository>()) }
    }
}
