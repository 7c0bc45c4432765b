package app.di2

import app.database.CoinDataDao
import app.database.HolidayDao
import app.database.InflationDao
import app.inheritance.CalculatorService
import app.inheritance.EconomyDao
import com.telvefen.asadi.dadvarzyar.calculations.db.LegalCalculatorDatabase
import app.calculations.viewmodel.CoinPriceListViewModel
import app.calculations.viewmodel.CoinPriceViewModel
import app.calculations.viewmodel.IslamicHolidaysViewModel
import app.calculations.viewmodel.MahrInCoinViewModel
import app.calculations.viewmodel.PaymentDelayMonthlyViewModel
import h5.RateProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

internal object CalculatorModule : (Module) -> Unit {
    override fun invoke(module: Module): Unit = registerDefinitions(module)

    @OptIn(KoinInternalApi::class)
    fun registerDefinitions(module: Module) {
        module.factory<LegalCalculatorDatabase>(definition = CalculatorDatabaseDefinition)
        module.factory<CoinDataDao>(definition = CoinDataDaoDefinition)
        module.factory<HolidayDao>(definition = HolidayDaoDefinition)
        module.factory<InflationDao>(definition = InflationDaoDefinition)
        module.factory<RateProvider>(definition = RateProviderDefinition)

        // Constructor-based factory for CalculatorService, also bound as EconomyDao
        val serviceFactory: InstanceFactory<CalculatorService> = FactoryInstanceFactory(
            BeanDefinition<CalculatorService>(
                ScopeRegistry.rootScopeQualifier,
                CalculatorService::class,
                null,
                CalculatorUseCaseFactory(),
                Kind.Factory,
                emptyList()
            )
        )
        val serviceDefinition = serviceFactory.beanDefinition
        Pair(module, serviceFactory)
        serviceDefinition.secondaryTypes = serviceDefinition.secondaryTypes + EconomyDao::class
        module.indexPrimaryType(serviceFactory)
        module.indexSecondaryTypes(serviceFactory)
        if (serviceDefinition._createdAtStart && serviceFactory is SingleInstanceFactory<*>) {
            module.prepareForCreationAtStart(serviceFactory)
        }

        module.viewModel<CoinPriceListViewModel>(definition = CalculatorViewModelFactory())
        module.viewModel<CoinPriceViewModel>(definition = CalculatorAltViewModelFactory())
        module.viewModel { IslamicHolidaysViewModel(get<EconomyDao>()) }
        module.viewModel { MahrInCoinViewModel(get<EconomyDao>()) }
        module.viewModel { PaymentDelayMonthlyViewModel(get<EconomyDao>()) }
    }
}
