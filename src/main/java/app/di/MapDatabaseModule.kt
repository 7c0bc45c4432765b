/*
 * Registers Koin definitions for the map database, its two DAOs, the address repository and three
 * address view models; invoking the object on a Module applies them. The database and DAOs are
 * factories, so each injection calls MapDatabase.getInstance again and asks the result for a DAO.
 * The repository and the view models built with viewModelOf get their constructor arguments
 * resolved from these same definitions.
 */
package app.di

import address.viewmodels.AddressDetailViewModel
import address.viewmodels.AddressSharedViewModel
import address.viewmodels.BookmarkedAddressesViewModel
import app.category.AddressRepository
import app.category.AddressRepositoryImpl
import app.category.dao.BookmarkDao
import app.category.dao.CategoryAddressDao
import com.telvefen.asadi.dadvarzyar.map.db.MapDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf

object MapDatabaseModule : Function1<Module, Unit> {
  public override fun invoke(module: Module) {
    return defineModules(module)
  }

  public fun defineModules(app: Module) {
    app.factory<MapDatabase> { MapDatabase.getInstance(androidContext()) }
    app.factory<CategoryAddressDao> { get<MapDatabase>().categoryAddressDao() }
    app.factory<BookmarkDao> { get<MapDatabase>().bookmarkDao() }
    // the repository is also registered under its interface
    app.factoryOf(::AddressRepositoryImpl) { bind<AddressRepository>() }
    // The address id is not in the graph, so the caller must pass it at injection time as a
    // parameter; the third constructor argument is resolved from the graph.
    app.viewModel<AddressDetailViewModel> { (id: Int) -> AddressDetailViewModel(androidApplication(), id, get()) }
    app.viewModelOf(::AddressSharedViewModel)
    app.viewModelOf(::BookmarkedAddressesViewModel)
  }
}
