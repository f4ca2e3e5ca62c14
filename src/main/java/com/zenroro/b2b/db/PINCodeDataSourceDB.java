/*
 * Keeps a short history of pin codes in the SQLite table "table_pin_code", with at most five rows,
 * and returns them newest timestamp first. Each public method opens a writable connection through
 * a new PINCodeSQLiteHelper, does its work and closes it. The private createEntry and getRowCount
 * run on a connection the caller has already opened. Before each insert, rows beyond the newest
 * four are deleted, so the new row brings the table back to five.
 */
package com.zenroro.b2b.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.model.myaccount.newaccount.PinCodeModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class PINCodeDataSourceDB {

    private static PINCodeDataSourceDB ourInstance;
    /**
     * Set by setAppContext. open() takes its context from APPNucleus and does not read this field.
     */
    private static Context mContext;
    /**
     * Cap on stored pin codes, matched by the "count(*) -4" in the trimming SQL.
     */
    private final int MAX_ROW_COUNT = 5;
    private PINCodeSQLiteHelper dbHelper;
    private SQLiteDatabase database;
    private String[] allColumns = {"_id",
            "_pin_code", "timestamp"};

    private String[] columnsToUpdate = {"_pin_code"};

    private PINCodeDataSourceDB() {
    }

    public static PINCodeDataSourceDB getInstance() {

        if (ourInstance == null) {
            ourInstance = new PINCodeDataSourceDB();
        }

        return ourInstance;

    }

    public void setAppContext(Context appContext) {
        mContext = appContext;
    }

    public void open() throws SQLException {
        dbHelper = new PINCodeSQLiteHelper(APPNucleus.getAppContext());
        database = dbHelper.getWritableDatabase();
    }

    /**
     * Closes the database only while it is still open, then closes the helper.
     */
    public void close() {
        if (database.isOpen())
            database.close();
        dbHelper.close();
    }

    /**
     * Returns only the pin code column, index 1 of allColumns, newest first.
     */
    public ArrayList<String> getAllEntry() {

        open();
        ArrayList<String> itemList = new ArrayList<>();
        Cursor cursor = database.query(
                "table_pin_code", allColumns,
                null, null, null, null, "timestamp DESC");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            itemList.add(cursor.getString(1));
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return itemList;
    }

    /**
     * Pairs each pin code with its stored timestamp text, newest first.
     */
    public ArrayList<PinCodeModel> getAllPincodeWithDate() {

        open();
        ArrayList<PinCodeModel> itemList = new ArrayList<>();
        Cursor cursor = database.query(
                "table_pin_code", allColumns,
                null, null, null, null, "timestamp DESC");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            itemList.add(new PinCodeModel(cursor.getString(1), cursor.getString(2)));
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return itemList;
    }


    private void createEntry(String item) {

        ContentValues values = new ContentValues();
        values.put("_pin_code", item);

        // With five rows stored, count minus 4 is 1, so only the oldest row by timestamp is
        // deleted. Four rows remain and the insert brings the count back to five; with seven rows,
        // three would be deleted.
        if (getRowCount() >= MAX_ROW_COUNT) {
            String sql = "DELETE FROM table_pin_code WHERE _id IN  (SELECT _id FROM table_pin_code ORDER BY timestamp ASC limit (select count(*) -4 from table_pin_code ))";
            database.execSQL(sql);
        }

        long insertId = database.insert("table_pin_code", null, values);
        if (-1 != insertId) {
            Cursor cursor = database.query("table_pin_code",
                    allColumns, "_id LIKE ?" + insertId,
                    null, null, null, null);
            cursor.moveToFirst();
            cursor.close();
        }
    }

    /**
     * Opens its own connection, unlike the private String overload, which addPincode wraps. It
     * trims to four rows before inserting, in the same way as the String form.
     */
    public void createEntry(PinCodeModel model) {

        open();
        ContentValues values = new ContentValues();
        values.put("_pin_code", model.getPinCode());
        // Formats the date with ASCII digits so the stored text sorts correctly. With no date,
        // the column default applies.
        if (model.getLastModifiedDate() != null) {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            values.put("timestamp", df.format(model.getLastModifiedDate()));
        }


        if (getRowCount() >= MAX_ROW_COUNT) {
            String sql = "DELETE FROM table_pin_code WHERE _id IN  (SELECT _id FROM table_pin_code ORDER BY timestamp ASC limit (select count(*) -4 from table_pin_code ))";
            database.execSQL(sql);
        }

        database.insert("table_pin_code", null, values);
        close();
    }

    /**
     * Removes every row whose pin code equals the argument exactly.
     */
    public void deleteEntry(String pincode) {
        open();

        String whereClause = "_pin_code =?";
        String[] whereArgs = {pincode};

        if (null != database) {
            database.delete("table_pin_code", whereClause, whereArgs);
        }
        close();
    }

    /**
     * Empties the table but keeps it, unlike the drop-and-recreate used by the other stores.
     */
    public void deleteTable() {
        open();
        if (null != database) {
            database.delete("table_pin_code", null, null);
        }
        close();
    }

    /**
     * Returns the matching pin code, or null when nothing matches or the stored value is null.
     * Note that pinCode + "" turns a null pinCode into the text "null".
     */
    public String getMyEntry(String pinCode) {

        open();
        String item = null;

        // LIKE treats % and _ in the pin code as wildcards, and only the first matching row is
        // read.
        Cursor cursor = database.rawQuery("SELECT * FROM table_pin_code WHERE _pin_code LIKE ? ", new String[]{pinCode + ""});

        if (null != cursor && cursor.moveToFirst()) {
            if (!cursor.isNull(1)) {
                item = cursor.getString(1);
            } else {
                cursor.close();
                close();
                return item;
            }

            cursor.close();
            close();
            return item;
        }
        cursor.close();
        close();
        return item;
    }

    /**
     * Replaces the pin code of the row whose _id matches rowId, opening and closing its own
     * connection.
     */
    private void updateEntry(int rowId, String newValue) {
        open();
        ContentValues values = new ContentValues();
        values.put("_pin_code", newValue);
        database.update("table_pin_code", values,
                "_id LIKE ?", new String[]{String.valueOf(rowId)});
        close();
    }

    /**
     * Counts rows by loading every row and reading the cursor size, so it needs an open
     * connection.
     */
    private int getRowCount() {
        String countQuery = "SELECT  * FROM table_pin_code";
        Cursor cursor = database.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Wraps the private createEntry in an open and a close. That path stores no explicit
     * timestamp.
     */
    public void addPincode(String pincode) {
        open();
        createEntry(pincode);
        close();
    }
}
