package com.zenroro.b2b.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the "mybag" table, the guest bag of sku quantities, used by MyBagDb.
 */
public class MyBagSQLiteHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "mybag.db";
    private static final int DATABASE_VERSION = 1;

    public MyBagSQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The timestamp defaults to the insert time in UTC with milliseconds, so rows added within
     * the same second still sort newest first.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS mybag ("
                + "skuid TEXT, quantity INTEGER, "
                + "timestamp DATETIME DEFAULT (STRFTIME('%Y-%m-%d %H:%M:%f', 'now')))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS mybag");
        onCreate(db);
    }
}
