/*
 * Defines the Room table of categories as a tree, in which each row's Parent column points to
 * another Category row's ID.
 */
package data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
        tableName = "Category",
        indices = [Index(name="CategoryParentIDX", value = ["Parent"]) ],
        foreignKeys = [ForeignKey(entity = Category::class, parentColumns = arrayOf("ID"), childColumns = arrayOf("Parent"), onDelete = ForeignKey.CASCADE)]
)
data class Category(
        @ColumnInfo(name = "ID") @PrimaryKey(autoGenerate = true) val id: Int,
        @ColumnInfo(name = "Number") val number: Int,
        @ColumnInfo(name = "Parent") val parent: Int?,
        @ColumnInfo(name = "HasArticle") val hasArticle: Boolean,
        @ColumnInfo(name = "Title") val title: String
)
