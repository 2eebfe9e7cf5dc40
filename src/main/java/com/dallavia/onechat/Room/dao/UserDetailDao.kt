/*
 * Room DAO that looks up UserDetail rows by vsId or userId and inserts them. Every call is a
 * suspend function, so it must run inside a coroutine.
 */
package com.dallavia.onechat.Room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bririro.onechat.model.UserDetail

/**
 * Both lookups return null when no row matches. The insert replaces an existing row whenever the
 * new one conflicts with it.
 */
@Dao
interface UserDetailDao {

    /**
     * 根据id来查询用户
     */
    @Query("SELECT * FROM user_detail WHERE vsId = :id ")
    suspend fun getUserDetailById(id: Int): UserDetail?

    /**
     * 根据userId来查询用户
     */
    @Query("SELECT * FROM user_detail WHERE userId = :userId")
    suspend fun getUserDetailByUserId(userId: String?): UserDetail?


    /**
     * 插入一个UserDetail，冲突时替换
     */
    @Insert(entity = UserDetail::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserDetail(userDetail: UserDetail)
}
