/*
 * Declares the Room database holding the UserDetail table at schema version 2 and exposes its DAO.
 */
package com.dallavia.onechat.Room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.bririro.onechat.model.UserDetail
import com.dallavia.onechat.Room.dao.UserDetailDao

const val DB_VERSION = 2
@Database(entities = [UserDetail::class], version = DB_VERSION)
abstract class AppDatabase: RoomDatabase() {
    abstract fun userDetailDao(): UserDetailDao
}
