/*
 * Room entity for one media_upload row: file URI, integer status and post id.
 */
package com.valratra.n18file.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "media_upload")
data class MediaUpload(
    @ColumnInfo(name = "fileUri") var fileUri: String,
    @ColumnInfo(name = "status") var status: Int = 0,
    @ColumnInfo (name = "post_id") var post_id: String
){
    /**
     * When left at 0, Room generates the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id : Int = 0
}
