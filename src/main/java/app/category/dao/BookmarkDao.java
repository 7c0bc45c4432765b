package app.category.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;

import category.Bookmark;
import coroutines.Continuation;
import kotlin.Unit;

@Dao
public interface BookmarkDao {
    @Insert
    Object insertBookmark(Bookmark Bookmark, Continuation<? super Unit> continuation);

    @Delete
    Object deleteBookmark(Bookmark Bookmark, Continuation<? super Unit> continuation);
}
