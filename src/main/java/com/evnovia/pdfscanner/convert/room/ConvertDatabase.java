package com.evnovia.pdfscanner.convert.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.evnovia.pdfscanner.convert.room.dao.ConvertSpecDao;
import com.evnovia.pdfscanner.convert.room.entity.ConvertSpec;

/**
 * The store of the conversion queue. Changing the columns of ConvertSpec changes the schema,
 * which then needs a higher version and a migration.
 */
@Database(entities = {ConvertSpec.class}, version = 1, exportSchema = false)
public abstract class ConvertDatabase extends RoomDatabase {

    private static final String DB_NAME = "convert.db";

    private static ConvertDatabase sInstance;

    /**
     * The DAO of the convert_spec table.
     */
    public abstract ConvertSpecDao convertSpecDao();

    /**
     * Returns the one database, built on first call from the application context so no Activity
     * is held. Main-thread queries are allowed because the queue is read and written from click
     * handlers and LiveData observers.
     */
    public static synchronized ConvertDatabase getInstance(Context context) {
        if (sInstance == null) {
            sInstance = Room.databaseBuilder(context.getApplicationContext(), ConvertDatabase.class, DB_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return sInstance;
    }
}
