package judgments.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.data.Category
import app.data.JudgmentRemoteSource

internal class JudgmentBookmarkViewModel(repository: JudgmentRemoteSource) : ViewModel() {

    val categories: LiveData<List<Category>> = repository.getCategories()
}
