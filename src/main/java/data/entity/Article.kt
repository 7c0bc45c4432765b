/*
 * Defines the Room table of articles, each row tied through its Parent column to one Category ID.
 */
package data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The cascade deletes an article when its parent category is deleted, and the Parent index speeds
 * both that cascade and lookups of a category's articles.
 */
@Entity(
        tableName = "Article",
        indices = [Index(name="ArticleParentIDX", value = ["Parent"]) ],
        foreignKeys = [ForeignKey(entity = Category::class, parentColumns = arrayOf("ID"), childColumns = arrayOf("Parent"), onDelete = ForeignKey.CASCADE)]
)
data class Article(
        @ColumnInfo(name = "ArticleID") @PrimaryKey(autoGenerate = true) val articleId: Int,
        @ColumnInfo(name = "Number") val number: Int,
        @ColumnInfo(name = "Title") val title: String?,
        @ColumnInfo(name = "Parent") val parent: Int,
        @ColumnInfo(name = "Content") val content: String?
)
