package articles

import app.model.ArticlePreview
import app.network.PageDataSource
import repository.ArticleRepository

/** The article list from the server, 15 a page. */
class ArticleDataSourceFactory(repository: ArticleRepository) :
    PageDataSource.Factory<ArticlePreview>(15, repository::fetchPreviews)
