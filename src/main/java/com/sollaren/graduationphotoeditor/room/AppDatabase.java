package com.sollaren.graduationphotoeditor.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.favorites.FavoriteDao;
import app.favorites.FavoriteDaoImpl;
import app.favorites.model.FavoriteItem;

/**
 * The app's own database: the favourite templates. The lists read and write it on the main
 * thread as they bind and as their hearts are tapped.
 */
@Database(entities = {FavoriteItem.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;
    private static Context owner;
    private FavoriteDao favoriteDao;

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null || owner != context.getApplicationContext()) {
            owner = context.getApplicationContext();
            instance = Room.databaseBuilder(owner, AppDatabase.class, "favourites.db").allowMainThreadQueries().build();
        }
        return instance;
    }

    public synchronized FavoriteDao favoriteDao() {
        if (favoriteDao == null) {
            favoriteDao = new FavoriteDaoImpl(this);
        }
        return favoriteDao;
    }
}
