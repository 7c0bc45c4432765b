package data.entity;

import androidx.lifecycle.LiveData;

import java.util.List;

import coroutines.Continuation;
import kotlin.Unit;

public interface ArticleDao {

    Object searchArticles(String query, int limit, int offset, Continuation<? super List<ArticleWithBookmark>> continuation);

    LiveData<List<ArticleWithBookmark>> observeAll();

    Object getArticle(int articleId, Continuation<? super Category> continuation);

    Object getArticleList(int parentId, Continuation<? super List<Category>> continuation);

    Object getArticlesByCategory(int categoryId, Continuation<? super List<ArticleWithBookmark>> continuation);

    Object getArticleTitles(int query, Continuation<? super List<String>> continuation);

    Object setBookmarked(int articleId, boolean bookmark, Continuation<? super Unit> continuation);
}
