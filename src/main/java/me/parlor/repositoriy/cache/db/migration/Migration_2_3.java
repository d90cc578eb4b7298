/*
 * Adds the sender picture column to PushMessage when Room upgrades the cache database from version
 * 2 to 3.
 */
package me.parlor.repositoriy.cache.db.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Version 3 keeps the sender's picture with each pushed message.
 */
public class Migration_2_3 extends Migration {
    public Migration_2_3() {
        super(2, 3);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // Rows that already exist get NULL in the new column.
        database.execSQL("ALTER TABLE `PushMessage` ADD COLUMN `sender_profile_picture` TEXT DEFAULT NULL");
    }
}
