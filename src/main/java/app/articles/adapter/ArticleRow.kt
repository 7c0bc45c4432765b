/*
 * One article row: its title, its subtitle and the drawable resource id of its picture.
 */
package app.articles.adapter

import androidx.annotation.DrawableRes

data class ArticleRow(val title: String, val subtitle: String, @DrawableRes val imageRes: Int)
