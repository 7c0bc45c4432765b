/*
 * Registers Koin definitions for the unifying-judgments feature: the database as a factory, three
 * DAOs drawn from it, a TheoryRepository also exposed as JudgmentRepository, and the judgment
 * ViewModels. Data flows from the database through the DAOs into TheoryRepository, which every
 * ViewModel here requests by its concrete type. The list and detail ViewModels need an Int id that
 * the caller supplies as a definition parameter.
 */
package app.di2

import android.app.Application
import com.telvefen.asadi.dadvarzyar.unifying_judgments.db.UnifyingJudgmentDatabase
import app.data.dao.BookmarkDao
import app.data.dao.CategoryDao
import app.data.dao.TheoryDao
import app.data.JudgmentRepository
import app.data.TheoryRepository
import app.settings.ResourceProvider
import judgments.viewmodel.BookmarkedJudgmentsViewModel
import judgments.viewmodel.JudgmentCategoriesViewModel
import judgments.viewmodel.JudgmentDetailViewModel
import judgments.viewmodel.JudgmentListViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind

internal object UnifyingModule : (Module) -> Unit {
    override fun invoke(module: Module): Unit = registerDefinitions(module)

    fun registerDefinitions(module: Module) {
        // Being a factory, this calls getDatabase on every resolution, including once for each DAO
        // lookup below.
        module.factory<UnifyingJudgmentDatabase> { UnifyingJudgmentDatabase.getDatabase(androidContext()) }
        module.factory<TheoryDao> { get<UnifyingJudgmentDatabase>().theoryDao() }
        module.factory<CategoryDao> { get<UnifyingJudgmentDatabase>().categoryDao() }
        module.factory<BookmarkDao> { get<UnifyingJudgmentDatabase>().bookmarkDao() }

        // Constructor-based factory for TheoryRepository, also bound as JudgmentRepository
        module.factory { TheoryRepository(get<CategoryDao>(), get<TheoryDao>(), get<BookmarkDao>()) } bind JudgmentRepository::class

        // The (id: Int) destructures the first parameter passed by the caller, so resolving this
        // ViewModel without one fails.
        module.viewModel { (id: Int) ->
            JudgmentListViewModel(androidApplication(), id, get<TheoryRepository>(), get<ResourceProvider>())
        }
        module.viewModel { (id: Int) ->
            JudgmentDetailViewModel(androidApplication(), id, get<TheoryRepository>(), get<ResourceProvider>())
        }
        module.viewModel { JudgmentCategoriesViewModel(get<TheoryRepository>()) }
        // Unlike the others, this looks up Application as an ordinary definition, so one must be
        // registered in the container.
        module.viewModel {
            BookmarkedJudgmentsViewModel(get<Application>(), get<TheoryRepository>(), get<ResourceProvider>())
        }
    }
}
