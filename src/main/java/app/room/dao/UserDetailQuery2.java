/*
 * Reads at most one user_detail row from a query whose parameters are already bound and turns it
 * into a UserDetail, or null when nothing matches. UserDetailDaoImpl.getUserDetailByUserId builds
 * an instance from itself and the bound query, and CoroutinesRoom then invokes call(). The dao
 * supplies the database and the two converters that turn stored text into the secrets and covers
 * lists. call() closes the cursor and releases the query when it finishes, so each instance is
 * good for a single run.
 */
package app.room.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.bririro.onechat.model.SecretsListConverter;
import com.bririro.onechat.model.StringListConverter;
import com.bririro.onechat.model.UserDetail;

import java.util.List;
import java.util.concurrent.Callable;

public final class UserDetailQuery2 implements Callable {
    /**
     * Source of the database to query and of the list converters; it is only read here.
     */
    public final UserDetailDaoImpl dao;
    /**
     * Prepared statement that the dao acquires from Room's pool; call() takes on releasing it.
     */
    public final RoomSQLiteQuery query;

    @Override
    public final Object call() {
        UserDetail userDetail;
        // Runs the query without copying the cursor and without a cancellation signal, so rows are
        // read straight from the returned cursor.
        Cursor cursor = DBUtil.query((RoomDatabase) dao.database, query, false, null);
        try {
            // Every column index is looked up by name before any row is read, so the mapping does
            // not depend on the column order SELECT * returns. A column missing from the table
            // makes getColumnIndexOrThrow throw IllegalArgumentException, and the finally block
            // still closes the cursor and releases the query.
            int starLevel4RealColumn = CursorUtil.getColumnIndexOrThrow(cursor, "starLevel4Real");
            int timeStrColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeStr");
            int vsIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vsId");
            int coverColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
            int linkMinMinutesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "linkMinMinutes");
            int priceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int vipPriceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vipPrice");
            int appIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "appId");
            int tagColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
            int applyTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "applyTime");
            int recommendFlagColumn = CursorUtil.getColumnIndexOrThrow(cursor, "recommendFlag");
            int headImgColumn = CursorUtil.getColumnIndexOrThrow(cursor, "headImg");
            int levelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "level");
            int nickNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "nickName");
            int weightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
            int indexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "index");
            int commentTagColumn = CursorUtil.getColumnIndexOrThrow(cursor, "commentTag");
            int secretsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "secrets");
            int hotFlagColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hotFlag");
            int isSuperAnchorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isSuperAnchor");
            int starFlagColumn = CursorUtil.getColumnIndexOrThrow(cursor, "starFlag");
            int gradeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "grade");
            int linkCommissionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "linkCommission");
            int starLevelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "starLevel");
            int displayIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "displayId");
            int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int affinityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "affinity");
            int incomeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "income");
            int whatsappColumn = CursorUtil.getColumnIndexOrThrow(cursor, "whatsapp");
            int roleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "role");
            int genderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            int distanceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
            int cityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int regionNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "regionName");
            int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int recommendNumColumn = CursorUtil.getColumnIndexOrThrow(cursor, "recommendNum");
            int specialIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "specialId");
            int goldColumn = CursorUtil.getColumnIndexOrThrow(cursor, "gold");
            int videoUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "videoUrl");
            int countryCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
            int langColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lang");
            int followRelationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "followRelation");
            int coversColumn = CursorUtil.getColumnIndexOrThrow(cursor, "covers");
            int hasVideoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hasVideo");
            int verifyFlagColumn = CursorUtil.getColumnIndexOrThrow(cursor, "verifyFlag");
            int linkFansLevelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "linkFansLevel");
            int commentContentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "commentContent");
            int flagUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "flagUrl");
            int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int videoCoverUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "videoCoverUrl");
            int serverNumColumn = CursorUtil.getColumnIndexOrThrow(cursor, "serverNum");
            int ageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "age");
            // moveToFirst is false on an empty result, which leads to null; when several rows
            // match, only the first becomes a UserDetail and the rest are ignored.
            if (cursor.moveToFirst()) {
                // Each text column is checked with isNull first, so a stored NULL reaches
                // UserDetail as a Java null.
                String starLevel4Real = cursor.isNull(starLevel4RealColumn) ? null : cursor.getString(starLevel4RealColumn);
                String timeStr = cursor.isNull(timeStrColumn) ? null : cursor.getString(timeStrColumn);
                // Integer columns such as vsId, price, level, displayId, status, role and gender
                // are read with getInt and no isNull check, since they feed primitive int
                // parameters.
                int vsId = cursor.getInt(vsIdColumn);
                String cover = cursor.isNull(coverColumn) ? null : cursor.getString(coverColumn);
                String linkMinMinutes = cursor.isNull(linkMinMinutesColumn) ? null : cursor.getString(linkMinMinutesColumn);
                int price = cursor.getInt(priceColumn);
                int vipPrice = cursor.getInt(vipPriceColumn);
                String appId = cursor.isNull(appIdColumn) ? null : cursor.getString(appIdColumn);
                String tag = cursor.isNull(tagColumn) ? null : cursor.getString(tagColumn);
                String applyTime = cursor.isNull(applyTimeColumn) ? null : cursor.getString(applyTimeColumn);
                String recommendFlag = cursor.isNull(recommendFlagColumn) ? null : cursor.getString(recommendFlagColumn);
                String headImg = cursor.isNull(headImgColumn) ? null : cursor.getString(headImgColumn);
                int level = cursor.getInt(levelColumn);
                String nickName = cursor.isNull(nickNameColumn) ? null : cursor.getString(nickNameColumn);
                String weight = cursor.isNull(weightColumn) ? null : cursor.getString(weightColumn);
                String index = cursor.isNull(indexColumn) ? null : cursor.getString(indexColumn);
                String commentTag = cursor.isNull(commentTagColumn) ? null : cursor.getString(commentTagColumn);
                String secretsText = cursor.isNull(secretsColumn) ? null : cursor.getString(secretsColumn);
                // The secrets column holds text that SecretsListConverter turns into a list of
                // UserDetail.Secrets. The text is handed over even when it is null, so what a NULL
                // column becomes depends on that converter.
                List<UserDetail.Secrets> secrets = ((SecretsListConverter) dao.secretsConverter).stringToList(secretsText);
                String hotFlag = cursor.isNull(hotFlagColumn) ? null : cursor.getString(hotFlagColumn);
                String isSuperAnchor = cursor.isNull(isSuperAnchorColumn) ? null : cursor.getString(isSuperAnchorColumn);
                String starFlag = cursor.isNull(starFlagColumn) ? null : cursor.getString(starFlagColumn);
                String grade = cursor.isNull(gradeColumn) ? null : cursor.getString(gradeColumn);
                String linkCommission = cursor.isNull(linkCommissionColumn) ? null : cursor.getString(linkCommissionColumn);
                String starLevel = cursor.isNull(starLevelColumn) ? null : cursor.getString(starLevelColumn);
                int displayId = cursor.getInt(displayIdColumn);
                int status = cursor.getInt(statusColumn);
                String affinity = cursor.isNull(affinityColumn) ? null : cursor.getString(affinityColumn);
                String income = cursor.isNull(incomeColumn) ? null : cursor.getString(incomeColumn);
                String whatsapp = cursor.isNull(whatsappColumn) ? null : cursor.getString(whatsappColumn);
                int role = cursor.getInt(roleColumn);
                int gender = cursor.getInt(genderColumn);
                String distance = cursor.isNull(distanceColumn) ? null : cursor.getString(distanceColumn);
                String city = cursor.isNull(cityColumn) ? null : cursor.getString(cityColumn);
                String regionName = cursor.isNull(regionNameColumn) ? null : cursor.getString(regionNameColumn);
                String description = cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn);
                String recommendNum = cursor.isNull(recommendNumColumn) ? null : cursor.getString(recommendNumColumn);
                // specialId is stored as an integer but exposed as a nullable Boolean. NULL stays
                // null, 0 becomes false and any other value becomes true, so a stored 1 and a
                // stored 5 both read as true.
                Integer specialIdValue = cursor.isNull(specialIdColumn) ? null : cursor.getInt(specialIdColumn);
                Boolean specialId = specialIdValue == null ? null : specialIdValue.intValue() != 0;
                String gold = cursor.isNull(goldColumn) ? null : cursor.getString(goldColumn);
                String videoUrl = cursor.isNull(videoUrlColumn) ? null : cursor.getString(videoUrlColumn);
                String countryCode = cursor.isNull(countryCodeColumn) ? null : cursor.getString(countryCodeColumn);
                String lang = cursor.isNull(langColumn) ? null : cursor.getString(langColumn);
                String followRelation = cursor.isNull(followRelationColumn) ? null : cursor.getString(followRelationColumn);
                // covers follows the same path as secrets, but through StringListConverter, which
                // gives a List<String>.
                List<String> covers = ((StringListConverter) dao.stringConverter).stringToList(cursor.isNull(coversColumn) ? null : cursor.getString(coversColumn));
                String hasVideo = cursor.isNull(hasVideoColumn) ? null : cursor.getString(hasVideoColumn);
                String verifyFlag = cursor.isNull(verifyFlagColumn) ? null : cursor.getString(verifyFlagColumn);
                String linkFansLevel = cursor.isNull(linkFansLevelColumn) ? null : cursor.getString(linkFansLevelColumn);
                String commentContent = cursor.isNull(commentContentColumn) ? null : cursor.getString(commentContentColumn);
                String flagUrl = cursor.isNull(flagUrlColumn) ? null : cursor.getString(flagUrlColumn);
                String userId = cursor.isNull(userIdColumn) ? null : cursor.getString(userIdColumn);
                String videoCoverUrl = cursor.isNull(videoCoverUrlColumn) ? null : cursor.getString(videoCoverUrlColumn);
                String serverNum = cursor.isNull(serverNumColumn) ? null : cursor.getString(serverNumColumn);
                // Arguments are passed by position, so their order must match the UserDetail
                // constructor exactly. Two neighbouring String or int values written in the wrong
                // order would still compile but would land in each other's fields. age is read
                // inline as the last argument.
                userDetail = new UserDetail(starLevel4Real, timeStr, vsId, cover, linkMinMinutes, price, vipPrice, appId, tag, applyTime, recommendFlag, headImg, level, nickName, weight, index, commentTag, secrets, hotFlag, isSuperAnchor, starFlag, grade, linkCommission, starLevel, displayId, status, affinity, income, whatsapp, role, gender, distance, city, regionName, description, recommendNum, specialId, gold, videoUrl, countryCode, lang, followRelation, covers, hasVideo, verifyFlag, linkFansLevel, commentContent, flagUrl, userId, videoCoverUrl, serverNum, cursor.getInt(ageColumn));
            } else {
                // The suspending lookup then resumes with null instead of an exception when no row
                // matches.
                userDetail = null;
            }
            return userDetail;
        } finally {
            // This runs on success, on the empty case and on any exception. The cursor is closed
            // first, then the query is released back to Room's pool, after which this instance's
            // query must not be bound or run again.
            cursor.close();
            query.release();
        }
    }

    /**
     * Stores the dao and the query as given; no database work happens until call().
     */
    public UserDetailQuery2(UserDetailDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
}
