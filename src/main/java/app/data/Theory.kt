/*
 * Defines the Room table of theory entries, each tied to one Category row through CategoryID,
 * indexed on that column so lookups and cascading deletes by category avoid a full scan.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "Theory",
    indices = [Index(value = ["CategoryID"], name = "IDXTheoryCatID")],
    foreignKeys = [
        ForeignKey(
            Category::class,
            childColumns = arrayOf("CategoryID"),
            parentColumns = arrayOf("ID"),
            onDelete = ForeignKey.CASCADE //delete all theory entries if their category deleted
        )
    ]
)
data class Theory(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "TheoryID")
    val id: Int,
    @ColumnInfo(name = "Title")
    val title: String,
    @ColumnInfo(name = "Content")
    val content: String,
    @ColumnInfo(name = "CategoryID")
    val categoryId: Int
)
