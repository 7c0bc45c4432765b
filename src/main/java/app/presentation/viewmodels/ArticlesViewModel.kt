/*
 * Builds the article list for one category: either its own articles or, when showAllArticles is
 * set, every article gathered from its subcategories. Each value pushed into refreshTrigger makes
 * switchMap run a new liveData block that reloads from the repository. That block re-marks items
 * whose ids sit in expandedIds, so expansion survives a reload after a bookmark change. Sharing
 * joins the title, content and category path into one text and starts a share activity.
 */
package app.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.util.IntentFactory
import data.entity.ConstitutionRepository
import data.entity.ArticleWithBookmark
import data.entity.Category
import kotlinx.coroutines.launch

/**
 * 解説記事リストのViewModel
 */
class ArticlesViewModel(
    app: Application,
    private val categoryId: Int,
    private val showAllArticles: Boolean,
    private val repository: ConstitutionRepository
) : AndroidViewModel(app) {

    private val refreshTrigger = MutableLiveData<Unit>()
    private val expandedIds = mutableSetOf<Int>()

    /**
     * switchMap swaps in a fresh loading block on each trigger, so the list stays empty until the
     * trigger first gets a value.
     */
    val articles: LiveData<List<ArticleWithBookmark>> = refreshTrigger.switchMap {
        liveData {
            emit((if (!showAllArticles) repository.getArticlesByCategory(categoryId) else {
                getAllArticles(repository.getCategory(categoryId))
            }).map {
                // This only ever sets the flag to true; ids removed from expandedIds are simply
                // left unmarked on reload.
                if (expandedIds.contains(it.article.articleId)) it.isExpanded = true
                it
            })
        }
    }

    /**
     * Gives the trigger its first value so the list loads once articles is observed; without it
     * switchMap would never emit.
     */
    init {
        refreshTrigger.value = Unit
    }

    val categoryTitles: LiveData<List<String>> = liveData {
        emit(repository.getCategoryPath(categoryId))
    }

    /** サブカテゴリを再帰的にたどって記事を集める */
    private suspend fun getAllArticles(category: Category): List<ArticleWithBookmark> {
        // A category with articles returns its own and is not searched further; otherwise the
        // children's results are concatenated in the order the repository returns them.
        return if (category.hasArticle) {
            repository.getArticlesByCategory(category.id)
        } else ArrayList<ArticleWithBookmark>().also {
            repository.getChildCategories(category.id).forEach { child -> it.addAll(getAllArticles(child)) }
        }
    }

    /** ブックマーク */
    fun changeBookmarkState(item: ArticleWithBookmark) {
        viewModelScope.launch {
            repository.setBookmarked(item.article.articleId, !item.hasBookmark)
            // Pulling the trigger reloads the list, so hasBookmark reflects the write that just
            // finished.
            refreshTrigger.value = Unit
        }
    }

    /** 選択 */
    fun setExpanded(item: ArticleWithBookmark, expanded: Boolean) {
        val id = item.article.articleId
        // This changes no item in the current list; it only affects which items come back expanded
        // on the next reload.
        if (expanded) expandedIds.add(id) else if (expandedIds.contains(id)) expandedIds.remove(id)
    }

    /** 共有 */
    fun shareArticle(item: ArticleWithBookmark) {
        viewModelScope.launch {
            // For example, a path of "A" and "B" becomes "A > B", giving the text
            // "title\ncontent\n[A > B]".
            repository.getCategoryPath(item.article.parent).joinToString(" > ").also {
                val application = getApplication<Application>()
                application.startActivity(
                    IntentFactory.createShareIntent(
                        application,
                        "${item.article.title}\n${item.article.content}\n[$it]"
                    ))
            }
        }
    }

}
