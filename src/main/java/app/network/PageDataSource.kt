package app.network

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource

/**
 * A list the app's server serves page by page (`page` from 1 and `per_page`, as WordPress's REST API does),
 * [pageSize] items a page. A failed load posts its exception to [error] and ends the list there: invalidating
 * the source (Retry) loads the list again.
 */
class PageDataSource<T : Any>(
    private val pageSize: Int,
    private val loadPage: (page: Int, pageSize: Int) -> List<T>
) : PageKeyedDataSource<Int, T>() {

    val error = MutableLiveData<Exception>()
    val loading = MutableLiveData<Boolean>()

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, T>) {
        val items = load(1)
        callback.onResult(items, null, nextPage(1, items))
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
        val items = load(params.key)
        callback.onResult(items, nextPage(params.key, items))
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, T>) = Unit

    private fun nextPage(page: Int, items: List<T>) = if (items.size < pageSize) null else page + 1

    private fun load(page: Int): List<T> {
        loading.postValue(true)
        return try {
            loadPage(page, pageSize)
        } catch (exception: Exception) {
            error.postValue(exception)
            emptyList()
        } finally {
            loading.postValue(false)
        }
    }

    /** Makes the sources of one list; [source] is the one shown now. */
    open class Factory<T : Any>(
        private val pageSize: Int,
        private val loadPage: (page: Int, pageSize: Int) -> List<T>
    ) : DataSource.Factory<Int, T>() {

        val source = MutableLiveData<PageDataSource<T>>()

        override fun create(): DataSource<Int, T> = PageDataSource(pageSize, loadPage).also(source::postValue)
    }
}

/** The body of a successful [call]; an error answer throws. */
fun <T> execute(call: retrofit2.Call<T>): T {
    val response = call.execute()
    if (!response.isSuccessful) throw retrofit2.HttpException(response)
    return response.body()!!
}
