/*
 * Builds one Room database over the ModelFilesHolder and FileFolder tables on first use and
 * returns that same instance after, handing out the DocumentDao that DocumentRepository reads
 * through.
 */
package com.evnovia.pdfscanner.room;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.model.Converters;
import com.evnovia.pdfscanner.model.FileFolder;
import com.evnovia.pdfscanner.model.ModelFilesHolder;

@Database(entities = {ModelFilesHolder.class, FileFolder.class}, version = 1)
@TypeConverters({Converters.class})
public abstract class AppDatabase extends RoomDatabase {

    // Built lazily by getInstance and kept for the life of the process.
    private static AppDatabase instance;
    private static final String DB_NAME = "bookmark.db";

    public abstract DocumentDao documentDao();

    public static AppDatabase getInstance() {
        if (instance == null) {
            // Uses the application context from App, and allowMainThreadQueries lets the blocking
            // DAO calls run on the UI thread without Room throwing.
            instance = Room.databaseBuilder(App.getMyApp(), AppDatabase.class, DB_NAME).allowMainThreadQueries().build();
        }
        return instance;
    }
}
