/*
 * Creates the PushMessage table when Room upgrades the cache database from version 1 to 2.
 */
package me.parlor.repositoriy.cache.db.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Version 2 keeps the chat messages that arrive by push.
 */
public class Migration_1_2 extends Migration {
    public Migration_1_2() {
        super(1, 2);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // IF NOT EXISTS keeps a rerun harmless; the sender entity id column is NOT NULL because
        // the entity holds it as a primitive long.
        database.execSQL("CREATE TABLE IF NOT EXISTS `PushMessage` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` TEXT, `chat_id` TEXT, `message_sender_entity_id` INTEGER NOT NULL, `message` TEXT, `message_send_utl_time` INTEGER, `sender_name` TEXT, `sender_id` TEXT)");
    }
}
