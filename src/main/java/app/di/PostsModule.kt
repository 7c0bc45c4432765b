/*
 * Registers Koin definitions for the question and article features: Retrofit-generated API
 * interfaces, their repositories and the question view model. Nothing here creates Retrofit, so it
 * must be defined in the same Koin graph.
 */
package app.di

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import question.api.QuestionApi
import question.repository.QuestionRepository
import question.repository.QuestionRepositoryImpl
import question.viewmodels.QuestionViewModel
import repository.ArticleApi
import repository.ArticleRepository
import retrofit2.Retrofit

object PostsModule : Function1<Module, Unit> {
  public override fun invoke(module: Module) {
    return defineModules(module)
  }

  public fun defineModules(app: Module) {
    // A factory, so a new API proxy is created from the shared Retrofit on every injection.
    app.factory<QuestionApi> { get<Retrofit>().create(QuestionApi::class.java) }
    // the repository is also registered under its interface
    app.factoryOf(::QuestionRepositoryImpl) { bind<QuestionRepository>() }
    app.viewModelOf(::QuestionViewModel)
    // the blog articles, which ArticleListFragment and ArticleFragment take from Koin
    app.factory<ArticleApi> { get<Retrofit>().create(ArticleApi::class.java) }
    // Registered only under its concrete class, with constructor arguments resolved from the
    // graph.
    app.factoryOf(::ArticleRepository)
  }
}
