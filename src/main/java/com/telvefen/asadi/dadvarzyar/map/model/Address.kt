/*
 * Room entity for one address row, linked to a category and a city by foreign keys. Deleting a
 * category or a city also deletes every address that references it, and each foreign-key column
 * has its own index.
 */
package com.telvefen.asadi.dadvarzyar.map.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import app.category.Category

/**
 * Keep stops code shrinking from removing or renaming this class. Room reads the class and its
 * column names through annotations.
 */
@Keep
@Entity(
    tableName = "Address",
    foreignKeys = [
        ForeignKey(
            entity = Category::class, parentColumns = ["ID"],
            childColumns = ["CategoryID"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = City::class, parentColumns = ["ID"],
            childColumns = ["CityID"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = ["CategoryID"], name = "AddressCatIDX"),
        Index(value = ["CityID"], name = "AddressCityIDX")
    ]
)
/**
 * With autoGenerate, inserting an id of 0 lets SQLite assign the next row id. Latitude and
 * longitude are plain degrees, passed straight to the map and the geo URI.
 */
data class Address(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "AddressID")
    val id: Int,
    @ColumnInfo(name = "Name")
    val name: String,
    @ColumnInfo(name = "CategoryID")
    val categoryId: Int,
    @ColumnInfo(name = "CityID")
    val cityId: Int,
    @ColumnInfo(name = "PostalAddress")
    val postalAddress: String,
    @ColumnInfo(name = "Latitude")
    val lat: Double,
    @ColumnInfo(name = "Longitude")
    val lng: Double,
    @ColumnInfo(name = "Phone")
    val phone: String
)
