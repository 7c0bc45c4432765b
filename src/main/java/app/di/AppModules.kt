/*
 * Builds the Koin module list the app loads at startup. Some modules come from objects that act as
 * module declarations: `module(...)` calls `DatabaseModule.invoke`, which registers its
 * definitions on the new module. Map data is wired as a chain of factories. The database yields
 * the DAOs, the DAOs feed the address repository, and the repository feeds the map view models,
 * each resolved from the Koin scope on request. Definitions that take runtime parameters read them
 * by position, so callers must pass them in the declared order.
 */
package app.di

import androidx.activity.ComponentActivity
import api.AuthApi
import com.telvefen.asadi.dadvarzyar.map.db.MapDatabase
import app.di2.Cancellable
import app.di2.ViewIdFilter
import app.di2.appModule
import app.di2.calculatorModule
import app.di2.constitutionModule
import app.di2.judgmentsModule
import app.category.dao.BookmarkDao
import app.category.dao.CategoryAddressDao
import data.AuthRepository
import domain.ConfigRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import payment.PaymentServiceImpl
import app.category.AddressRepository
import app.category.AddressRepositoryImpl
import retrofit2.Retrofit
import address.viewmodels.AddressDetailViewModel
import address.viewmodels.AddressSharedViewModel
import address.viewmodels.BookmarkedAddressesViewModel

private val mapModule = module(
    moduleDeclaration = DatabaseModule
)
private val postsModule = module(moduleDeclaration = PostsModule)

private val coreModule = module {
    // Each resolution creates a new `AuthApi` from whichever `Retrofit` is registered in another
    // module.
    factory { get<Retrofit>().create(AuthApi::class.java) }
    factoryOf(::AuthRepository)
}

private val activityModule = module {
    // Parameters are destructured by position: the activity must come first and the user name
    // second, or resolution fails on the cast.
    factory<Cancellable> { (activity: ComponentActivity, userName: String) ->
        PaymentCancellable(
            paymentService = PaymentServiceImpl(
                activity = activity,
                userName = userName
            )
        )
    }
    factoryOf(::ConfigRepository)
    // `bind` also makes `ActivityHelper` resolvable as `ViewIdFilter`; as a factory, every request
    // still builds a new instance.
    factoryOf(::ActivityHelper) { bind<ViewIdFilter>() }
}

/**
 * Combines the modules declared here with those imported from `app.di2` and `formsModule`.
 */
val modules = listOf(
    appModule,
    calculatorModule,
    constitutionModule,
    judgmentsModule,

    mapModule,
    postsModule,

    coreModule,
    formsModule,
    activityModule
)

/** Declares the map database, its DAOs, the address repository and the map view models. */
private object DatabaseModule : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.factory(definition = MapDatabaseFactory)
        module.factory(definition = CategoryAddressDaoFactory)
        module.factory(definition = BookmarkDaoFactory)
        module.viewModel(definition = AddressDetailViewModelFactory)
        // The factory's declared type is `AddressRepositoryImpl`, so this `bind` is what lets
        // `get<AddressRepository>()` in the view model factories find it.
        module.factory(definition = AddressRepositoryFactory()) bind AddressRepository::class
        module.viewModel(definition = AddressSharedViewModelFactory())
        module.viewModel(definition = BookmarkedAddressesViewModelFactory())
    }

    class BookmarkedAddressesViewModelFactory : (Scope, ParametersHolder) -> BookmarkedAddressesViewModel {
        override fun invoke(scope: Scope, params: ParametersHolder) = BookmarkedAddressesViewModel(
            application = scope.get(),
            repository = scope.get()
        )
    }

    class AddressSharedViewModelFactory : (Scope, ParametersHolder) -> AddressSharedViewModel {
        override fun invoke(scope: Scope, params: ParametersHolder) = AddressSharedViewModel(
            application = scope.get(),
            repository = scope.get()
        )
    }

    class AddressRepositoryFactory : (Scope, ParametersHolder) -> AddressRepositoryImpl {
        override fun invoke(scope: Scope, params: ParametersHolder) = AddressRepositoryImpl(
            addressDao = scope.get(),
            bookmarkDao = scope.get()
        )
    }

    private object AddressDetailViewModelFactory : (Scope, ParametersHolder) -> AddressDetailViewModel {
        override fun invoke(scope: Scope, params: ParametersHolder): AddressDetailViewModel {
            // Reads the first parameter as an `Int` id, so resolving this view model without
            // passing an id fails.
            val (id: Int) = params
            return AddressDetailViewModel(scope.androidApplication(), id, scope.get<AddressRepository>())
        }
    }

    private object CategoryAddressDaoFactory : (Scope, ParametersHolder) -> CategoryAddressDao {
        /**
         * Resolves `MapDatabase` through its factory on every DAO request, then asks it for the
         * DAO.
         */
        override fun invoke(scope: Scope, params: ParametersHolder) = scope
            .get<MapDatabase>()
            .categoryAddressDao()
    }

    private object BookmarkDaoFactory : (Scope, ParametersHolder) -> BookmarkDao {
        override fun invoke(scope: Scope, params: ParametersHolder) = scope
            .get<MapDatabase>()
            .bookmarkDao()
    }

    private object MapDatabaseFactory : (Scope, ParametersHolder) -> MapDatabase {
        /**
         * Registered as a factory, so `getInstance` runs on each resolution; whether one database
         * is reused depends on `getInstance`.
         */
        override fun invoke(scope: Scope, params: ParametersHolder) = MapDatabase.getInstance(
            context = scope.androidContext()
        )
    }
}
