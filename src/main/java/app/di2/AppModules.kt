/*
 * Declares the Koin modules that wire the app together. appModule holds the shared resource
 * provider and networking singletons. constitutionModule chains factories from the constitution
 * database through its DAOs to the repository and the view models that consume it. The last two
 * modules take their declarations from CalculatorModule and UnifyingModule.
 */
package app.di2

import app.network.createRetrofit
import app.network.createServiceRegistry
import app.presentation.viewmodels.ArticleCategoriesViewModel
import app.presentation.viewmodels.ArticlesViewModel
import app.presentation.viewmodels.BookmarkedArticlesViewModel
import app.presentation.viewmodels.SearchArticleViewModel
import app.settings.ContextResourceProvider
import app.settings.ResourceProvider
import com.telvefen.asadi.dadvarzyar.rules.db.ConstitutionDatabase
import data.dao.BookmarkDao
import data.dao.CategoryDao
import data.dao.ArticleDao
import data.entity.ConstitutionRepository
import data.entity.ConstitutionRepositoryImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

val appModule = module {
    // Any request for ResourceProvider resolves to this single ContextResourceProvider, whose
    // constructor argument comes from the Koin graph.
    single { ContextResourceProvider(get()) } bind ResourceProvider::class
    single { createRetrofit() }
    single { createServiceRegistry() }
}

val constitutionModule = module {
    // As a factory, getInstance is called again on every resolution, and each DAO factory below
    // resolves the database through this entry.
    factory { ConstitutionDatabase.getInstance(androidContext()) }
    factory { get<ConstitutionDatabase>().getArticleDao() }
    factory { get<ConstitutionDatabase>().getCategoryDao() }
    factory { get<ConstitutionDatabase>().getBookmarkDao() }
    // Resolving ConstitutionRepository returns this implementation.
    factory { ConstitutionRepositoryImpl(get<CategoryDao>(), get<ArticleDao>(), get<BookmarkDao>()) } bind ConstitutionRepository::class
    // Callers must pass categoryId with parametersOf; the trailing get() resolves
    // ConstitutionRepository through the binding above.
    viewModel { (categoryId: Int) -> ArticleCategoriesViewModel(androidApplication(), categoryId, get()) }
    // Parameters are destructured by position, so callers pass categoryId first and
    // showAllArticles second.
    viewModel { (categoryId: Int, showAllArticles: Boolean) -> ArticlesViewModel(androidApplication(), categoryId, showAllArticles, get()) }
    viewModel { BookmarkedArticlesViewModel(get(), get()) }
    viewModel { SearchArticleViewModel(get(), get()) }
}

val calculatorModule = module {
    // Declarations are added by passing this module's receiver to CalculatorModule.
    CalculatorModule(this)
}
val judgmentsModule = module(moduleDeclaration = UnifyingModule)
