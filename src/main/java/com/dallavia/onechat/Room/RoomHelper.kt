/*
 * Builds one app-wide Room database on first use and supplies its schema migrations from SQL
 * scripts in the app assets. getMigrations creates one Migration per version step up to
 * DB_VERSION. When Room runs a step, it looks for migrations<N>.sql under migration/yako and
 * passes that file to executeSqlScript. executeSqlScript splits the file into semicolon-terminated
 * statements and runs them one at a time. getWritableDb and closeDb give callers raw access to the
 * same database.
 */
package com.dallavia.onechat.Room

import android.util.Log
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.bririro.onechat.base.YApp
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.LazyThreadSafetyMode

object RoomHelper {
    /**
     * Synchronized lazy initialization builds the database once, even when several threads touch
     * it first.
     */
    val appDatabase: AppDatabase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Room.databaseBuilder(
            YApp.application,
            AppDatabase::class.java,
            "yako.db"
        ).addMigrations(*getMigrations("yako.db", DB_VERSION))
            .allowMainThreadQueries()
            .build()
    }

    /**
     * 执行 db 升级脚本
     *
     * @param db            数据库实例
     * @param scriptFile    SQL 升级脚本，位于 asset 目录下
     */
    private fun executeSqlScript(
        db: SupportSQLiteDatabase,
        scriptFile: String
    ) {
        try {
            val stringBuilder = StringBuffer()
            val inputReader = InputStreamReader(
                YApp.application.assets.open("migration/$scriptFile")
            )
            // Each outer pass gathers one statement by skipping blank lines and joining lines with
            // a space until a line ends in a semicolon. For example, "ALTER TABLE t" and "ADD
            // COLUMN c TEXT;" become "ALTER TABLE t ADD COLUMN c TEXT;", and the semicolon is cut
            // before the statement runs.
            BufferedReader(inputReader).use { bufferedReader ->
            while (true) {
                // 要使用分号结尾
                var isEnd = false
                while (true) {
                    val line = bufferedReader.readLine() ?: break
                    // 忽略空行
                    if (line.isEmpty()) continue
                    if (line.endsWith(";")) {
                        stringBuilder.append(line)
                    } else {
                        stringBuilder.append("${line} ")
                    }
                    if (line.endsWith(";")) {
                        isEnd = true
                        break
                    }
                }
                if (isEnd) {
                    // If a statement throws, it is skipped and the next statement still runs.
                    try {
                        // 去掉结尾的分号执行
                        db.execSQL(stringBuilder.substring(0, stringBuilder.length - 1))
                    } catch (_: Exception) {
                        // ignore
                    }
                    // The buffer is cleared so that the next statement starts empty.
                    stringBuilder.delete(0, stringBuilder.length)
                } else {
                    // 文件末尾剩余未以分号结尾的语句也执行
                    if (stringBuilder.isNotBlank()) {
                        try {
                            db.execSQL(stringBuilder.substring(0, stringBuilder.length - 1))
                        } catch (_: Exception) {
                            // ignore
                        }
                    }
                    break
                }
            }
            }
        } catch (e: IOException) {
            // An I/O failure while opening or reading the asset stops the script, and any
            // remaining statements are not run.
            Log.e("Failed to execute $scriptFile", e.toString())
        }
    }

    /**
     * 获取 Migration 列表，如果数据库版本大于1 且升级脚本存在，才会执行
     *
     * @param dbName        数据库名
     * @param newVersion    版本号
     *
     * @return Migration 数组
     */
    private fun getMigrations(dbName: String, newVersion: Int): Array<Migration> {
        // A target version below DB_VERSION yields no migrations.
        if (newVersion < DB_VERSION) return emptyArray()
        // migration scripts 目录
        val scriptsRoot = "migration/${dbName.substringBefore(".")}"
        // script files
        val scriptList = YApp.application.assets.list(scriptsRoot)?.sorted()
        val migrations = mutableListOf<Migration>()
        // With version 2 this builds a single step from 1 to 2, which runs migrations2.sql only if
        // that file is listed. If the script is absent, the step does nothing but still completes.
        for (migrationIdx in 2..newVersion) {
            migrations.add(object : Migration(migrationIdx - 1, migrationIdx) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    val sqlFileName = "migrations$migrationIdx.sql"
                    if (!scriptList.isNullOrEmpty() && scriptList.contains(sqlFileName)) {
                        executeSqlScript(
                            db = database,
                            scriptFile = "${dbName.substringBefore(".")}/$sqlFileName"
                        )
                    }
                }
            })
        }
        return migrations.toTypedArray()
    }

    fun getWritableDb(dbName: String = "yako.db"): SupportSQLiteDatabase? {
        try {
            // Any failure while opening the database, including one raised during migration,
            // becomes a null result.
            return appDatabase.openHelper.writableDatabase
        } catch (t: Throwable) {
            return null
        }
    }

    fun closeDb(db: SupportSQLiteDatabase?) {
        if (db == null) return
        // Errors raised while closing are ignored.
        try { db.close() } catch (_: Exception) { }
    }
}
