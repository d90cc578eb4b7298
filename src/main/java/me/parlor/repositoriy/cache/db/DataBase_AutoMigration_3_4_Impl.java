/*
 * Moves the schema from version 3 to 4 by adding a nullable image_url text column to PushMessage;
 * rows that already exist get NULL there.
 */
package me.parlor.repositoriy.cache.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class DataBase_AutoMigration_3_4_Impl extends Migration {
  public DataBase_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `PushMessage` ADD COLUMN `image_url` TEXT DEFAULT NULL");
  }
}
