/*
 * Keeps a shopping bag in the local SQLite table "mybag", one row per SKU with its quantity and a
 * timestamp, and reports quantity changes to MyAccountManager's bag count. Each public operation
 * opens its own connection through a new MyBagSQLiteHelper, works through the shared database
 * field and closes the helper again. The private helpers addToDb, delete, getQty and getDate
 * assume a connection is already open. A quantity change is stored as a read, a delete and an
 * insert rather than an update, so a changed row is rewritten.
 */
package com.zenroro.b2b.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.prisarel.lib.utils.CommonUtil;
import com.zenroro.b2b.model.mybag.MyBagUpdateRequest;
import com.zenroro.b2b.model.mybag.UpdateProduct;
import com.zenroro.b2b.service.MyAccountManager;

import java.util.ArrayList;
import java.util.List;

public class MyBagDb {
    private static MyBagDb instance;
    private MyBagSQLiteHelper sqLiteHelper;
    private SQLiteDatabase database;

    private MyBagDb() {
    }

    /**
     * The context argument is not used. Both overloads return the same shared instance, and
     * connections take their context from CommonUtil.getAppContext().
     */
    public static MyBagDb getInstance(Context context) {

        if (instance == null) {
            instance = new MyBagDb();
        }
        return instance;
    }

    public static MyBagDb getInstance() {

        if (instance == null) {
            instance = new MyBagDb();
        }
        return instance;
    }

    /**
     * Each open builds a new helper and replaces the field, so close() only reaches the most
     * recently opened helper.
     */
    private void openForRead() {
        sqLiteHelper = new MyBagSQLiteHelper(CommonUtil.getAppContext());
        this.database = sqLiteHelper.getReadableDatabase();
    }

    private void openForWrite() {
        sqLiteHelper = new MyBagSQLiteHelper(CommonUtil.getAppContext());
        this.database = sqLiteHelper.getWritableDatabase();
    }

    public void close() {
        sqLiteHelper.close();
    }

    /**
     * Applies each product's quantity as a delta through updateQunatity, which opens and closes
     * its own connection, then adds the summed delta to the account's bag count. Products that are
     * null or have no skuId are skipped and add nothing to the total.
     */
    public void add(MyBagUpdateRequest request) {
        if (request == null || request.products == null || request.products.size() == 0)
            return;
        openForRead();
        // Kept because updateQunatity replaces sqLiteHelper. The close() below closes the latest
        // helper, and this reference closes the one opened here.
        MyBagSQLiteHelper helper = sqLiteHelper;
        int total_count = 0;
        for (UpdateProduct product : request.products
                ) {
            if (product != null && product.skuId != null) {
                updateQunatity(product.skuId, product.qty);
                total_count += product.qty;
            }
        }
        MyAccountManager.getInstance().updateBagCount(total_count);
        close();
        helper.close();
    }

    /**
     * Example with maxQty 5: holding 5 returns the "Sorry" message and writes nothing; holding 3
     * and adding 4 clamps qty to 2 and returns "Bag Updated"; holding 1 and adding 2 adds both. A
     * null or empty skuId or a qty of zero or less returns an empty string with no change.
     */
    public String add(String skuId, int qty, int maxQty) {
        if (skuId == null || skuId.isEmpty() || qty <= 0)
            return "";
        String message;
        int tempQty = getQuantity(skuId);
        if (tempQty >= maxQty) {
            message = "Sorry! you already have the maximum quantity of this product in your bag";
            return message;
        }
        if (tempQty + qty > maxQty) {
            qty = maxQty - tempQty;
            message = "Bag Updated! You have the maximum quantity of this product in your bag.";
        } else {
            message = "Yay! Added to Bag";
        }
        openForWrite();
        addToDb(skuId, qty);
        close();

        // Only the clamped amount that was written is added to the bag count.
        MyAccountManager.getInstance().updateBagCount(qty);
        return message;
    }

    /**
     * Adds qty to the quantity the SKU already has by deleting its row and inserting a new one
     * with the sum. The new row is given no timestamp value, and any exception is swallowed.
     */
    private void addToDb(String skuId, int qty) {
        try {

            int tempQty = getQty(skuId);
            delete(skuId);

            ContentValues values = new ContentValues();
            values.put("skuid", skuId);
            values.put("quantity", tempQty + qty);
            database.insert("mybag", null, values);
        } catch (Exception e) {
        }
    }

    /**
     * Works like the two-argument form but stores the given timestamp, so a rewritten row keeps
     * its place in getAll's newest-first order. An empty timestamp is not stored.
     */
    private void addToDb(String skuId, int qty, String timestamp) {
        try {

            int tempQty = getQty(skuId);
            delete(skuId);

            ContentValues values = new ContentValues();
            values.put("skuid", skuId);
            values.put("quantity", tempQty + qty);
            if (!timestamp.isEmpty())
                values.put("timestamp", timestamp);
            database.insert("mybag", null, values);
        } catch (Exception e) {
        }
    }

    /**
     * Returns rows with the newest timestamp first. If the query fails, it returns whatever was
     * collected, which may be an empty list.
     */
    public List<UpdateProduct> getAll() {
        List<UpdateProduct> items = new ArrayList<>();
        openForRead();
        try {
            Cursor cursor = database.query("mybag", new String[]{"skuid",
                    "quantity", "timestamp"}, null, null, null, null, "timestamp DESC");
            cursor.moveToFirst();
            if (cursor != null && cursor.getCount() > 0) {
                while (!cursor.isAfterLast()) {
                    items.add(new UpdateProduct(cursor.getString(0), cursor.getInt(1), null, cursor.getString(2)));
                    cursor.moveToNext();
                }
            }
            cursor.close();
        } catch (Exception e) {
        }
        close();
        return items;
    }

    /**
     * Drops the table and hands the same connection to the helper's onCreate so the table can be
     * built again.
     */
    public void clearAll() {
        openForWrite();
        try {
            database.execSQL("DROP TABLE IF EXISTS mybag");
        } catch (Exception e) {
        }
        sqLiteHelper.onCreate(database);
        close();
    }

    public void remove(String skuId) {
        openForWrite();
        delete(skuId);
        close();
    }

    private void delete(String skuId) {
        String whereClause = "skuid = ?";
        String[] whereArgs = {skuId};
        try {
            database.delete("mybag", whereClause, whereArgs);
        } catch (Exception e) {
        }
    }

    public int getQuantity(String skuId) {
        openForRead();
        int quantity = getQty(skuId);
        close();
        return quantity;
    }

    /**
     * For an existing row with prev 2 and quantity 3, the date is read and the row deleted, then
     * addToDb finds no row (0) and inserts 5 with the old date. That delete stops addToDb from
     * adding prev a second time. With no row, addToDb simply inserts quantity without a timestamp.
     */
    public void updateQunatity(String skuId, int quantity) {
        openForWrite();
        int prevQty = getQty(skuId);
        if (prevQty > 0) {
            String date = getDate(skuId);
            delete(skuId);
            addToDb(skuId, prevQty + quantity, date);
        } else
            addToDb(skuId, prevQty + quantity);
        close();
    }

    /**
     * Returns 0 when no row matches, when more than one row matches, or when the query fails.
     */
    private int getQty(String skuId) {
        int quantity = 0;
        try {

            Cursor cursor = database.query(
                    "mybag", new String[]{"quantity"},
                    "skuid = ? ", new String[]{skuId},
                    null, null, null);
            if (cursor != null && cursor.getCount() == 1) {
                cursor.moveToFirst();
                quantity = cursor.getInt(0);
            }
            if (cursor != null)
                cursor.close();
        } catch (Exception e) {
        }
        return quantity;
    }

    /**
     * Stays empty unless exactly one row matches. The timestamp form of addToDb treats an empty
     * value as no timestamp.
     */
    private String getDate(String skuId) {
        String timestamp = "";
        try {

            Cursor cursor = database.query(
                    "mybag", new String[]{"timestamp"},
                    "skuid = ? ", new String[]{skuId},
                    null, null, null);
            if (cursor != null && cursor.getCount() == 1) {
                cursor.moveToFirst();
                timestamp = cursor.getString(0);
                cursor.close();
            }
        } catch (Exception e) {
        }
        return timestamp;
    }

}
