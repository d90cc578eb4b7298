/*
 * Declares the Room database over the CashChatInfo and PushMessage entities at the version in
 * DataBaseConstant, with one abstract DAO getter per entity.
 */
package me.parlor.repositoriy.cache.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import me.parlor.repositoriy.cache.db.dao.ChatInfoDAO;
import me.parlor.repositoriy.cache.db.dao.PushMessageDAO;
import me.parlor.repositoriy.cache.db.entity.CashChatInfo;
import me.parlor.repositoriy.cache.db.entity.PushMessage;
import me.parlor.repositoriy.cache.db.migration.Migration_1_2;
import me.parlor.repositoriy.cache.db.migration.Migration_2_3;

@Database(entities = {CashChatInfo.class, PushMessage.class}, version = DataBaseConstant.VERSION)
public abstract class DataBase extends RoomDatabase {

    // Each call builds a new database object on the file named CASH_DATA_BASE_NAME. The builder
    // registers the 1→2 and 2→3 migrations, and the 3→4 step comes from getAutoMigrations in
    // DataBase_Impl.
    public static DataBase newInstance(Context context) {
        return Room.databaseBuilder(context, DataBase.class, DataBaseConstant.CASH_DATA_BASE_NAME)
                .addMigrations(new Migration_1_2())
                .addMigrations(new Migration_2_3())
                .build();
    }

    public abstract ChatInfoDAO getChatInfoDAO();

    public abstract PushMessageDAO getPushMessageDAO();
}
