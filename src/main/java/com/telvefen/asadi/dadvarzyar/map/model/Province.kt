/*
 * Room entity for the Province table, the parent that City rows reference by ID.
 */
package com.telvefen.asadi.dadvarzyar.map.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "Province")
data class Province(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "ID")
    val id: Int,
    @ColumnInfo(name = "Name")
    val name: String
)
