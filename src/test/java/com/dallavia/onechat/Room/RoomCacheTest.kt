/*
 * Stores a profile parsed from JSON in the running app's Room database twice and reads it back by
 * vsId and by userId. The test checks that the nested secrets list, the covers list and the flag
 * survive storage, and that the second insert, with a changed nickname, replaces the first.
 */
package com.dallavia.onechat.Room

import com.alibaba.fastjson.JSON
import com.bririro.onechat.model.UserDetail
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile cache as the app uses it: RoomHelper's database of the running YApp. */
@RunWith(RobolectricTestRunner::class)
class RoomCacheTest {
    @Test
    fun insertedProfileIsReadBackByVsIdAndUserId() = runBlocking {
        val dao = RoomHelper.appDatabase.userDetailDao()
        val detail = JSON.parseObject(
            """{"vsId":7,"userId":"u7","appId":"a1","nickName":"Ann","price":30,"specialId":true,
               "secrets":[{"id":1,"url":"http://127.0.0.1/v.mp4","unlock":0,"type":1}],"covers":["c1","c2"]}""",
            UserDetail::class.java)
        dao.insertUserDetail(detail)
        // Same vsId with a new nickname: reading back "Anna" shows the insert replaces the earlier
        // row instead of failing or keeping it.
        dao.insertUserDetail(detail.copy(nickName = "Anna"))

        val byVsId = dao.getUserDetailById(7)!!
        assertEquals("Anna", byVsId.nickName)
        assertEquals(listOf("c1", "c2"), byVsId.covers)
        assertEquals("http://127.0.0.1/v.mp4", byVsId.secrets!![0].url)
        assertEquals(true, byVsId.specialId)
        assertEquals(7, dao.getUserDetailByUserId("u7")!!.vsId)
        // An unknown userId gives null rather than an exception.
        assertNull(dao.getUserDetailByUserId("nobody"))
    }
}
