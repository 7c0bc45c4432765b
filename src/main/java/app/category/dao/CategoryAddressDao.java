package app.category.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import category.Category;
import app.category.CategoryWithAddresses;
import coroutines.Continuation;

@Dao
public interface CategoryAddressDao {
    @Query("SELECT * FROM CatWithAddresses")
    DataSource.Factory<Integer, CategoryWithAddresses> loadAll();
    @Query("SELECT * FROM CatWithAddresses")
    LiveData<List<CategoryWithAddresses>> observeAll();
    @Query("\n        SELECT * \n        FROM CatWithAddresses\n        WHERE CategoryID == :categoryId\n        ")
    LiveData<List<CategoryWithAddresses>> observeByCategory(int categoryId);
    @Query("\n        SELECT *\n        FROM CatWithAddresses\n        WHERE Name LIKE '%' || :query || '%'\n        OR PostalAddress LIKE '%' || :query || '%'\n        ")
    DataSource.Factory<Integer, CategoryWithAddresses> searchAll(String query);
    @Query("\n        SELECT *\n        FROM CatWithAddresses \n        WHERE CategoryID == :categoryId \n        AND(Name LIKE '%' || :query || '%'\n        OR PostalAddress LIKE '%' || :query || '%')\n        ")
    DataSource.Factory<Integer, CategoryWithAddresses> searchInCategory(int categoryId,String query);
    @Query("\n        SELECT * \n        FROM CatWithAddresses\n        WHERE CategoryID == :categoryId\n        ")
    DataSource.Factory<Integer, CategoryWithAddresses> findByCategory(int categoryId);
    @Query("\n        SELECT *\n        FROM CatWithAddresses\n        WHERE AddressID = :addressId\n    ")
    LiveData<CategoryWithAddresses> observeByAddressId(int addressId);

    @Query("SELECT * FROM Category")
    Object getAllCategories(Continuation<? super List<Category>> continuation);
    @Query("\n        SELECT *\n        FROM CatWithAddresses\n        WHERE BookmarkID IS NOT NULL")
    DataSource.Factory<Integer, CategoryWithAddresses> findBookmarked();
}
