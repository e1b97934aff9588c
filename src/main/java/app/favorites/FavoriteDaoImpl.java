package app.favorites;

import android.database.Cursor;

import app.favorites.model.FavoriteItem;

import d.x.e_2;
import d.x.f_2;
import d.x.k_2;
import d.x.m_2;
import d.x.o_2;

import java.util.ArrayList;
import java.util.List;

/**
 * every write binds a FavoriteItem by position into the SQL returned by its adapter's c()
 */
public final class FavoriteDaoImpl implements FavoriteDao {
    public final k_2 database;
    public final f_2<FavoriteItem> insertionAdapter;
    public final e_2<FavoriteItem> deletionAdapter;

    @Override
    public List<FavoriteItem> getAll() {
        // highest post_id first; the query has no arguments
        m_2 query = m_2.c("select * from favoritelist order by post_id desc", 0);
        this.database.b();
        Cursor cursor = d.x.q.b_2.b(this.database, query, false, null);
        try {
            int postIdIndex = d.p.a.h(cursor, "post_id");
            int postThumbIndex = d.p.a.h(cursor, "post_thumb");
            int userNameIndex = d.p.a.h(cursor, "user_name");
            int createdIndex = d.p.a.h(cursor, "created");
            int templateTotalIndex = d.p.a.h(cursor, "template_total");
            int viewsIndex = d.p.a.h(cursor, "views");
            int ratioIndex = d.p.a.h(cursor, "template_w_h_ratio");
            int premiumIndex = d.p.a.h(cursor, "premium");
            // sized to the row count; an empty table gives an empty list, never null
            ArrayList<FavoriteItem> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                FavoriteItem favoriteItem = new FavoriteItem();
                favoriteItem.postId = cursor.getInt(postIdIndex);
                // text columns keep SQL NULL as null, while int columns are read with getInt
                favoriteItem.postThumb = cursor.isNull(postThumbIndex) ? null : cursor.getString(postThumbIndex);
                favoriteItem.userName = cursor.isNull(userNameIndex) ? null : cursor.getString(userNameIndex);
                favoriteItem.created = cursor.getInt(createdIndex);
                favoriteItem.templateTotal = cursor.getInt(templateTotalIndex);
                favoriteItem.views = cursor.getInt(viewsIndex);
                favoriteItem.templateWhRatio = cursor.isNull(ratioIndex) ? null : cursor.getString(ratioIndex);
                favoriteItem.premium = cursor.getInt(premiumIndex);
                arrayList.add(favoriteItem);
            }
            return arrayList;
        } finally {
            // runs even if reading a row throws, so the cursor is closed and query.d() runs on
            // every path
            cursor.close();
            query.d();
        }
    }

    @Override
    public void delete(FavoriteItem favoriteItem) {
        this.database.b();
        this.database.a();
        this.database.i();
        try {
            o_2 sharedStatement = this.deletionAdapter;
            d.z.a.f_2 statement = sharedStatement.a();
            try {
                // index 1 is the only placeholder in the delete SQL, post_id = ?
                statement.c0(1, favoriteItem.postId);
                statement.z();
            } catch (Throwable e) {
                // on failure the statement goes to d before the rethrow, and database.n() is
                // skipped
                sharedStatement.d(statement);
                throw e;
            }
            // hand the shared statement back for reuse
            if (statement == sharedStatement.c) {
                sharedStatement.a_4.set(false);
            }
            this.database.n();
        } finally {
            // j() runs on every path, after n() only when the delete succeeded
            this.database.j();
        }
    }

    @Override
    public void insert(FavoriteItem favoriteItem) {
        this.database.b();
        this.database.a();
        this.database.i();
        try {
            // INSERT OR REPLACE means a row conflicting on a unique column is replaced instead of
            // rejected
            this.insertionAdapter.f(favoriteItem);
            this.database.n();
        } finally {
            this.database.j();
        }
    }

    public FavoriteDaoImpl(k_2 db) {
        this.database = db;
        this.insertionAdapter = new f_2<FavoriteItem>(db) {
            @Override // d.x.f_2
            public void e(d.z.a.f_2 statement, FavoriteItem favoriteItem) {
                FavoriteItem favoriteItem2 = favoriteItem;
                // bind indexes 1 to 8 follow the column list in c(); reordering one without the
                // other mixes up the columns
                statement.c0(1, (long) favoriteItem2.postId);
                String postThumb = favoriteItem2.postThumb;
                // null strings are bound through H instead of being passed to t
                if (postThumb == null) {
                    statement.H(2);
                } else {
                    statement.t(2, postThumb);
                }
                String userName = favoriteItem2.userName;
                if (userName == null) {
                    statement.H(3);
                } else {
                    statement.t(3, userName);
                }
                statement.c0(4, (long) favoriteItem2.created);
                statement.c0(5, (long) favoriteItem2.templateTotal);
                statement.c0(6, (long) favoriteItem2.views);
                String ratio = favoriteItem2.templateWhRatio;
                if (ratio == null) {
                    statement.H(7);
                } else {
                    statement.t(7, ratio);
                }
                statement.c0(8, (long) favoriteItem2.premium);
            }

            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `favoritelist` (`post_id`,`post_thumb`,`user_name`,`created`,`template_total`,`views`,`template_w_h_ratio`,`premium`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        this.deletionAdapter = new e_2<FavoriteItem>(db) {
            @Override
            public String c() {
                return "DELETE FROM `favoritelist` WHERE `post_id` = ?";
            }
        };
    }

    @Override
    public int exists(int postId) {
        // one placeholder; SELECT EXISTS always yields a single row holding 1 or 0
        m_2 query = m_2.c("SELECT EXISTS (SELECT 1 FROM favoritelist WHERE post_id=?)", 1);
        query.c0(1, (long) postId);
        this.database.b();
        Cursor cursor = d.x.q.b_2.b(this.database, query, false, null);
        try {
            // the 0 fallback for an empty cursor keeps the result 0 or 1
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.d();
        }
    }
}
