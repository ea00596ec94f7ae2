package com.dranoren.digitalsignaturemaker.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's own database ("digital_signature"): the files that the user marked in the file lists
 * (table Document). Built once and kept in {@link #instance}; queries may run on the main thread,
 * as the file lists run them while binding.
 */
public abstract class AppDatabase extends RoomDatabase {
    public static volatile AppDatabase instance;

    public abstract DocumentDao documentDao();

    /** The database's single instance, as the file lists ask for it. */
    public static final class Companion {
        private Companion() {
        }

        public static AppDatabase getInstance(Context context) {
            if (instance == null) {
                synchronized (AppDatabase.class) {
                    if (instance == null) {
                        instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "digital_signature")
                                .allowMainThreadQueries()
                                .build();
                    }
                }
            }
            return instance;
        }
    }
}
