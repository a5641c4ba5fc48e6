/*
 * Defines the Room database "story_database" at schema version 26 over the four entity tables and
 * hands out one shared instance through a lazily built, double-checked getter. The builder
 * registers no Migration objects and calls fallbackToDestructiveMigration, so a version change
 * with no migration path makes Room drop and recreate every table, losing stored stories,
 * bulletins and upload rows. The MIGRATION_x_y objects below take effect only if passed to
 * addMigrations. A creation callback starts a background task when the database file is first
 * created. destroyInstance drops the cached reference so the next getInstance builds a fresh
 * database.
 */
package com.valratra.n18file.preview.data

import android.content.Context
import android.database.sqlite.SQLiteException
import android.os.AsyncTask
import android.util.Log

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.valratra.n18file.db.entity.MediaUpload
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.preview.model.PreviewDataModel
import com.valratra.n18file.preview.model.UploadDataModel

import java.io.IOException

/**
 * exportSchema = false means Room writes no schema JSON file. The version number must rise
 * whenever any listed entity's columns change, or Room's schema check fails at open.
 */
@Database(entities = [PreviewDataModel::class, BulletinMainModel::class, UploadDataModel::class, MediaUpload::class], version = 26, exportSchema = false)
abstract class SubmittedPreviewDatabase : RoomDatabase() {

    /**
     * Room generates this accessor; every DAO call goes through the shared instance returned by
     * getInstance.
     */
    abstract fun submittedPreviewDao(): SubmittedPreviewDao

    companion object {
        /**
         * Volatile, so an instance assigned inside the lock is visible to threads doing the
         * unlocked null check in getInstance.
         */
        @Volatile
        private var instance: SubmittedPreviewDatabase? = null


        /**
         * The outer check skips locking once built. The inner elvis stops two threads that both
         * saw null from building twice. applicationContext keeps the database from holding an
         * Activity. The return re-reads the field, so it yields null only if destroyInstance
         * clears it in between.
         */
        fun getInstance(context: Context): SubmittedPreviewDatabase? {
            if (instance == null) {
                kotlin.synchronized(SubmittedPreviewDatabase::class) {
                    instance = instance ?: Room.databaseBuilder(
                        context.applicationContext,
                        SubmittedPreviewDatabase::class.java, "story_database"
                    )
                        .fallbackToDestructiveMigration()
                        .addCallback(roomCallback)
                        .build()
                }
            }
            return instance
        }

        /**
         * Adds four nullable TEXT columns to stories. Only submitStatus is wrapped in a try, so an
         * SQLiteException from that ALTER (such as the column already existing) is logged and the
         * migration goes on. A failure in the first three still aborts it.
         */
        val MIGRATION_5_8 = object : Migration(5, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'submitted_story_table' ADD COLUMN 'channel' TEXT")

                database.execSQL("ALTER TABLE 'submitted_story_table' ADD COLUMN 'stream' TEXT")

                database.execSQL("ALTER TABLE 'submitted_story_table' ADD COLUMN 'fileto' TEXT")

                try {
                    database.execSQL("ALTER TABLE 'submitted_story_table' ADD COLUMN 'submitStatus' TEXT")
                } catch (e: SQLiteException) {
                    Log.w("Migration submitstatus:", "Altering room_master_table: " + e.message)
                }

            }
        }

        /**
         * No schema change; it only lets a migration chain pass from 8 to 9.
         */
        val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'submitted_story_table' ADD COLUMN 'placeholder' TEXT")
            }
        }


        /**
         * Creates bulletin_table with bulletin_id as its primary key, then empties the story,
         * media_upload and uploaded_media_table tables, so users upgrading from 10 lose all local
         * stories and upload records. Room validates the resulting table against the entity, so
         * this DDL must match the entity's columns at version 11.
         */
        val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS 'bulletin_table' ('author' INTEGER NOT NULL, 'bulletin_id' INTEGER NOT NULL, 'bulletin_type' TEXT, 'categories' TEXT, 'category' TEXT, 'chat_count' INTEGER NOT NULL, 'cms_auto_id' TEXT, 'concern' TEXT, 'created_at' TEXT, 'credits' TEXT, 'description' TEXT, 'english_title' TEXT, 'excerpt' TEXT, 'feedback' TEXT, 'state' TEXT, 'district' TEXT, 'fileto' TEXT, 'flag' TEXT, 'tags' TEXT, 'isLocationAutoDetected' INTEGER NOT NULL, 'language' TEXT, 'location' TEXT, 'news_type' TEXT, 'parent_category' TEXT, 'post_id' INTEGER NOT NULL, 'post_status' TEXT, 'post_type' TEXT, 'setas' TEXT, 'source' TEXT, 'title' TEXT, 'updated_at' TEXT, 'url' TEXT, 'video_content' TEXT, 'video_quality' TEXT, 'video_path' TEXT, 'media' TEXT, 'localMedia' TEXT, 'isMetadataFilled' INTEGER, 'status' INTEGER, 'message' TEXT, 'img_url' TEXT, 'user' TEXT, PRIMARY KEY('bulletin_id'))")
                database.execSQL("DELETE  FROM  submitted_story_table")
                database.execSQL("DELETE  FROM  media_upload")
                database.execSQL("DELETE  FROM  uploaded_media_table")

            }
        }

        /**
         * This and each later step only ADD nullable columns. Existing bulletin rows get NULL in
         * them and keep their other data.
         */
        val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'bulletin_table' ADD COLUMN 'edited_by' TEXT")
                database.execSQL("ALTER TABLE 'bulletin_table' ADD COLUMN 'bulletin_time' TEXT")
                database.execSQL("ALTER TABLE 'bulletin_table' ADD COLUMN 'cat' TEXT")
                database.execSQL("ALTER TABLE 'bulletin_table' ADD COLUMN 'seo_description' TEXT")
            }
        }
        val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'bulletin_table' ADD COLUMN 'creation_time' TEXT")
                database.execSQL("ALTER TABLE 'bulletin_table' ADD COLUMN 'feature_img' TEXT")
                database.execSQL("ALTER TABLE 'bulletin_table' ADD COLUMN 'isTextStory' INTEGER")
            }
        }
        val MIGRATION_13_14 = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'bulletin_table' ADD COLUMN 'img_caption' TEXT")
                database.execSQL("ALTER TABLE 'bulletin_table' ADD COLUMN 'img_source' TEXT")
                database.execSQL("ALTER TABLE 'bulletin_table' ADD COLUMN 'display_headline' TEXT")
            }
        }
        val MIGRATION_14_15 = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'bulletin_table' ADD COLUMN 'bulletin_types' TEXT")
                database.execSQL("ALTER TABLE 'bulletin_table' ADD COLUMN 'send_to_youtube' TEXT")
            }
        }

        /**
         * editlock_user_id is INTEGER while editlock_datetime is TEXT; the types must match the
         * entity's column affinities or Room's schema check fails.
         */
        val MIGRATION_15_16 = object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'bulletin_table' ADD COLUMN 'editlock_user_id' INTEGER")
                database.execSQL("ALTER TABLE 'bulletin_table' ADD COLUMN 'editlock_datetime' TEXT")
                database.execSQL("ALTER TABLE 'bulletin_table' ADD COLUMN 'addmore_media' TEXT")
            }
        } 
        
        /**
         * Declaration order is irrelevant; Room chains migrations by their start and end versions.
         */
        val MIGRATION_18_19 = object : Migration(18, 19) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'bulletin_table' ADD COLUMN 'project_name' TEXT")
            }
        }
        val MIGRATION_19_20 = object : Migration(19, 20) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'bulletin_table' ADD COLUMN '_id' INTEGER")
            }
        } 
        
        /**
         * Adds the violation, moderation URL and orchestrator response columns for the 16 to 17
         * step.
         */
        val MIGRATION_16_17 = object : Migration(16, 17) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'bulletin_table' ADD COLUMN 'violation_count' INTEGER")
                database.execSQL("ALTER TABLE 'bulletin_table' ADD COLUMN 'modration_web_url' TEXT")
                database.execSQL("ALTER TABLE 'bulletin_table' ADD COLUMN 'orchestrator_response_video_t' TEXT")
            }
        }

        val MIGRATION_20_21 = object : Migration(20, 21) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'bulletin_table' ADD COLUMN 'aspect_ratio' TEXT")
            }
        }
        val MIGRATION_21_22 = object : Migration(21, 22) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'bulletin_table' ADD COLUMN 'social_img_s' TEXT")
            }
        }

        /**
         * videoDetail_* columns: the filename is TEXT and duration, width and height are INTEGER.
         */
        val MIGRATION_22_23 = object : Migration(22, 23) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'bulletin_table' ADD COLUMN 'videoDetail_filename' TEXT")
                database.execSQL("ALTER TABLE 'bulletin_table' ADD COLUMN 'videoDetail_duration' INTEGER")
                database.execSQL("ALTER TABLE 'bulletin_table' ADD COLUMN 'videoDetail_width' INTEGER")
                database.execSQL("ALTER TABLE 'bulletin_table' ADD COLUMN 'videoDetail_height' INTEGER")
            }
        }
        /**
         * Existing bulletins get isSubmitted NULL, which the DAO's draft queries treat as drafts
         * and the submitted query never returns.
         */
        val MIGRATION_23_24 = object : Migration(23, 24) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'bulletin_table' ADD COLUMN 'isSubmitted' TEXT")
            }
        }

        val MIGRATION_24_25 = object : Migration(24, 25) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'bulletin_table' ADD COLUMN 'errorResponse' TEXT")
                database.execSQL("ALTER TABLE 'bulletin_table' ADD COLUMN 'uploadSpeed' TEXT")
            }
        }

        val MIGRATION_25_26 = object : Migration(25, 26) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'bulletin_table' ADD COLUMN 'processStatus' TEXT")
            }
        }
        

        /**
         * Only clears the cached reference; the previous database object is not closed here.
         * Callers still holding it keep using it, and the next getInstance builds a new one.
         */
        fun destroyInstance() {
            instance = null
        }


        /**
         * onCreate runs once, when the database file is first created during Room's first open,
         * not on later opens. By then getInstance has normally stored the instance, which is what
         * the task receives.
         */
        private val roomCallback = object : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                try {
                    PopulateDbAsyncTask(instance).execute()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * The DAO is resolved from the given database when the task is constructed and is null if the
     * database is null.
     */
    class PopulateDbAsyncTask(db: SubmittedPreviewDatabase?) : AsyncTask<Unit, Unit, Unit>() {
        private val submittedPreviewDao = db?.submittedPreviewDao()

        // Nothing is pre-populated on creation.
        override fun doInBackground(vararg p0: Unit?) {

        }

    }
}
