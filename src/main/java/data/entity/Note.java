/*
 * Declares the Note table, whose ArticleID column is indexed as ArticleNoteIDX and tied to Article
 * so that notes are deleted with their article.
 */
package data.entity;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

@Entity(tableName = "Note",
        indices = { @Index(name = "ArticleNoteIDX", value = { "ArticleID" }) },
        foreignKeys = { @ForeignKey(entity = Article.class,
                parentColumns = { "ArticleID" },
                childColumns = { "ArticleID" },
                onDelete = ForeignKey.CASCADE) })

public final class Note {}
