/*
 * Room entity for the City table. Each row points to a Province row through ProvinceID, and
 * deleting a province also deletes its cities.
 */
package com.telvefen.asadi.dadvarzyar.map.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Keep
@Entity(
    tableName = "City",
    foreignKeys = [
        ForeignKey(
            entity = Province::class, parentColumns = ["ID"],
            childColumns = ["ProvinceID"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class City(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "ID")
    val id: Int,
    @ColumnInfo(name = "Name")
    val name: String,
    @ColumnInfo(name = "ProvinceID")
    val provinceID: Int
)
