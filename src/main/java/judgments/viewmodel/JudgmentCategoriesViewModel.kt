/*
 * Exposes the repository's category list as LiveData, requested once when the view model is
 * constructed.
 */
package judgments.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.data.Category
import app.data.JudgmentRepository

internal class JudgmentCategoriesViewModel(repository: JudgmentRepository) : ViewModel() {

    val categories: LiveData<List<Category>> = repository.getCategories()
}
