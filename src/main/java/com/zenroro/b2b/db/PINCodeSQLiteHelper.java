package com.zenroro.b2b.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens "table_pin_code", the pincodes kept for delivery checks, used by PINCodeDataSourceDB.
 */
public class PINCodeSQLiteHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "pincode.db";
    private static final int DATABASE_VERSION = 1;

    public PINCodeSQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The timestamp defaults to the insert time in UTC with milliseconds, so rows added within
     * the same second still sort newest first.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS table_pin_code ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, _pin_code TEXT, "
                + "timestamp DATETIME DEFAULT (STRFTIME('%Y-%m-%d %H:%M:%f', 'now')))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS table_pin_code");
        onCreate(db);
    }
}
