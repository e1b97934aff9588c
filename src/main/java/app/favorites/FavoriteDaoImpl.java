/*
 * Room data access for the favoritelist table behind FavoriteItem. Each read builds a
 * RoomSQLiteQuery, runs it through DBUtil.query and maps each row's columns into FavoriteItem
 * fields, then closes the cursor and releases the query. Writes run inside a database transaction
 * and must happen off the main thread. Insert goes through an INSERT OR REPLACE adapter and delete
 * through one reusable shared statement; the constructor creates both once.
 */
package app.favorites;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.favorites.model.FavoriteItem;

import java.util.ArrayList;
import java.util.List;

/**
 * every write binds a FavoriteItem by position into the SQL returned by its adapter's createQuery()
 */
public final class FavoriteDaoImpl implements FavoriteDao {
    public final RoomDatabase database;
    /**
     * Holds the compiled INSERT OR REPLACE statement, so inserting an existing post_id overwrites
     * that row instead of failing.
     */
    public final EntityInsertionAdapter<FavoriteItem> insertionAdapter;
    /**
     * Reusable DELETE statement; each acquire must be paired with a release so the statement can
     * be handed out again.
     */
    public final SharedSQLiteStatement deleteStatement;

    @Override
    public List<FavoriteItem> getAll() {
        // Takes zero bind arguments; rows come back with the highest post_id first, for example 42
        // before 7.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from favoritelist order by post_id desc", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Column indexes are looked up by name once, before the loop, and a missing column
            // throws instead of reading a wrong index.
            int postIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "post_id");
            int postThumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "post_thumb");
            int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_name");
            int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
            int templateTotalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "template_total");
            int viewsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            int ratioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "template_w_h_ratio");
            int premiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "premium");
            // Sized from the row count so the list does not grow while it fills; an empty table
            // returns an empty list, never null.
            ArrayList<FavoriteItem> favorites = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                FavoriteItem favoriteItem = new FavoriteItem();
                favoriteItem.postId = cursor.getInt(postIdIndex);
                // Text columns are null-checked, while the int columns are read directly with
                // getInt.
                favoriteItem.postThumb = cursor.isNull(postThumbIndex) ? null : cursor.getString(postThumbIndex);
                favoriteItem.userName = cursor.isNull(userNameIndex) ? null : cursor.getString(userNameIndex);
                favoriteItem.created = cursor.getInt(createdIndex);
                favoriteItem.templateTotal = cursor.getInt(templateTotalIndex);
                favoriteItem.views = cursor.getInt(viewsIndex);
                favoriteItem.templateWhRatio = cursor.isNull(ratioIndex) ? null : cursor.getString(ratioIndex);
                favoriteItem.premium = cursor.getInt(premiumIndex);
                favorites.add(favoriteItem);
            }
            return favorites;
        } finally {
            // runs even if reading a row throws, so the cursor is closed and the query released on
            // every path
            cursor.close();
            query.release();
        }
    }

    @Override
    public void delete(FavoriteItem favoriteItem) {
        this.database.assertNotSuspendingTransaction();
        // Writes throw if called on the main thread, unlike getAll and exists, which only check
        // for a suspending transaction.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            SharedSQLiteStatement sharedStatement = this.deleteStatement;
            SupportSQLiteStatement statement = sharedStatement.acquire();
            try {
                // Only postId is bound, so the item's other fields do not affect which row is
                // deleted; an id that is not stored deletes nothing.
                statement.bindLong(1, favoriteItem.postId);
                statement.executeUpdateDelete();
            } catch (Throwable e) {
                // on failure the statement is released before the rethrow, and the transaction is
                // not marked successful
                sharedStatement.release(statement);
                throw e;
            }
            // hand the shared statement back for reuse
            sharedStatement.release(statement);
            // Marked successful only after the statement ran and was released without error, so
            // endTransaction commits the delete.
            this.database.setTransactionSuccessful();
        } finally {
            // runs on every path; the delete is kept only when it succeeded
            this.database.endTransaction();
        }
    }

    @Override
    public void insert(FavoriteItem favoriteItem) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The adapter binds the item and runs the INSERT OR REPLACE; a throw skips
            // setTransactionSuccessful, so endTransaction rolls back.
            this.insertionAdapter.insert(favoriteItem);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public FavoriteDaoImpl(RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new EntityInsertionAdapter<FavoriteItem>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, FavoriteItem favoriteItem) {
                // bind indexes 1 to 8 follow the column list in createQuery(); reordering one
                // without the other mixes up the columns
                statement.bindLong(1, favoriteItem.postId);
                String postThumb = favoriteItem.postThumb;
                // null strings are bound as NULL instead of being passed to bindString
                if (postThumb == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, postThumb);
                }
                String userName = favoriteItem.userName;
                if (userName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, userName);
                }
                statement.bindLong(4, favoriteItem.created);
                statement.bindLong(5, favoriteItem.templateTotal);
                statement.bindLong(6, favoriteItem.views);
                String ratio = favoriteItem.templateWhRatio;
                if (ratio == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, ratio);
                }
                statement.bindLong(8, favoriteItem.premium);
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `favoritelist` (`post_id`,`post_thumb`,`user_name`,`created`,`template_total`,`views`,`template_w_h_ratio`,`premium`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // One placeholder, which delete binds to postId.
                return "DELETE FROM `favoritelist` WHERE `post_id` = ?";
            }
        };
    }

    @Override
    public int exists(int postId) {
        // EXISTS yields a single row holding 1 or 0, so the method returns 1 when postId is stored
        // and 0 otherwise.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM favoritelist WHERE post_id=?)", 1);
        query.bindLong(1, postId);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // The 0 fallback covers a cursor with no rows, which keeps the result at 0 or 1.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
