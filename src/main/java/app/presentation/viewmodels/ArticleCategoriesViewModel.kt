/*
 * Feeds a category screen with two LiveData streams taken from the repository: the child
 * categories of parentId and the titles along the path to it. The child list loads inside a
 * liveData builder, which runs once it gains an active observer. For any parentId other than 1, an
 * extra "all" entry with id -1 heads the list. The title path loads only when the property is
 * first read.
 */
package app.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.R
import data.entity.ConstitutionRepository
import data.entity.Category
import kotlinx.coroutines.launch

/**
 * カテゴリのViewModel
 */
class ArticleCategoriesViewModel(
    application: Application,
    private val parentId: Int,
    private val repository: ConstitutionRepository
) : AndroidViewModel(application) {

    val categories: LiveData<List<Category>> = liveData {
        val childCategories = repository.getChildCategories(parentId)
        // For example, parentId 1 with three children emits those three unchanged, while parentId
        // 5 with three children emits four, led by the id -1 entry.
        emit(when (parentId) {
            1 -> childCategories
            else -> listOf(createAllCategory()) + childCategories
        })
    }

    /** カテゴリ「すべて」 */
    private fun createAllCategory(): Category = Category(
        id = -1,
        number = 0,
        parent = null,
        hasArticle = true,
        title = getApplication<Application>().getString(R.string.button_title_all_categories)
    )

    /**
     * Being lazy, the coroutine is launched only on the first read of this property, and every
     * later read returns the same LiveData.
     */
    val categoryTitles: LiveData<List<String>> by lazy {
        MutableLiveData<List<String>>().also { mutableLiveData ->
            viewModelScope.launch {
                mutableLiveData.value = repository.getCategoryPath(parentId)
            }
        }
    }

}
