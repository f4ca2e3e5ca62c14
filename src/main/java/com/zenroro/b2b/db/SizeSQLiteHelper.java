package com.zenroro.b2b.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the "size" table of size suggestions, one row per article type, used by SizeSuggestionDb.
 */
public class SizeSQLiteHelper extends SQLiteOpenHelper {

    /**
     * In the order of SizeSuggestionModel's full constructor; "count" (index 4) is an integer.
     */
    public static final String[] ALL_COLUMNS = {"gender", "article_type", "size", "brand", "count",
            "timestamp"};

    private static final String DATABASE_NAME = "size.db";
    private static final int DATABASE_VERSION = 1;

    public SizeSQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The timestamp defaults to the insert time in UTC with milliseconds, so rows added within
     * the same second still sort newest first.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS size ("
                + "gender TEXT, article_type TEXT, size TEXT, brand TEXT, count INTEGER, "
                + "timestamp DATETIME DEFAULT (STRFTIME('%Y-%m-%d %H:%M:%f', 'now')))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS size");
        onCreate(db);
    }
}
