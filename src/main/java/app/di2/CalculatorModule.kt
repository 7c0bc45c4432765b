package app.di2

import app.database.CoinDataDao
import app.database.HolidayDao
import app.database.InflationDao
import app.inheritance.EconomyDao
import com.telvefen.asadi.dadvarzyar.calculations.db.LegalCalculatorDatabase
import app.calculations.viewmodel.CoinPriceListViewModel
import app.calculations.viewmodel.CoinPriceViewModel
import app.calculations.viewmodel.AppointmentsViewModel as IslamicHolidaysViewModel
import app.calculations.viewmodel.MahrInCoinViewModel
import app.calculations.viewmodel.PaymentDelayMonthlyViewModel
import app.network.RateProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind

internal object CalculatorModule : (Module) -> Unit {
    override fun invoke(module: Module): Unit = registerDefinitions(module)

    fun registerDefinitions(module: Module) {
        module.factory<LegalCalculatorDatabase>(definition = LegalCalculatorDatabaseFactory)
        module.factory<CoinDataDao>(definition = CoinDataDaoFactory)
        module.factory<HolidayDao>(definition = HolidayDaoFactory)
        module.factory<InflationDao>(definition = InflationDaoFactory)
        module.factory<RateProvider>(definition = RateProviderFactory)

        // Constructor-based factory for CalculatorService, also bound as EconomyDao
        module.factory(definition = CalculatorServiceFactory()) bind EconomyDao::class

        module.viewModel<CoinPriceListViewModel>(definition = CoinPriceListViewModelFactory())
        module.viewModel<CoinPriceViewModel>(definition = CoinPriceViewModelFactory())
        module.viewModel { IslamicHolidaysViewModel(get<EconomyDao>()) }
        module.viewModel { MahrInCoinViewModel(get<EconomyDao>()) }
        module.viewModel { PaymentDelayMonthlyViewModel(get<EconomyDao>()) }
    }
}
