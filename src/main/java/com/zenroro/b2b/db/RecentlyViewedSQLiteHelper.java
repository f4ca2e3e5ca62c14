package com.zenroro.b2b.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the "recentlyviewed" table of the styles a guest viewed, used by RecentlyViewedDb.
 */
public class RecentlyViewedSQLiteHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "recentlyviewed.db";
    private static final int DATABASE_VERSION = 1;

    public RecentlyViewedSQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The timestamp defaults to the insert time in UTC with milliseconds, so rows added within
     * the same second still sort newest first.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS recentlyviewed ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, styleid TEXT, "
                + "timestamp DATETIME DEFAULT (STRFTIME('%Y-%m-%d %H:%M:%f', 'now')))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS recentlyviewed");
        onCreate(db);
    }
}
