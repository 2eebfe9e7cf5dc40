/*
 * Runs one prepared Room query and turns the first row of its result into a UserDetail, or yields
 * null when the query returns no rows. The DAO object supplies the database handle and two
 * converters that rebuild list fields stored as text. The query object carries the SQL and its
 * bound arguments. Column positions are looked up by name once, each column of the row is read
 * into a local, and all the locals go to the UserDetail constructor in a single call. The cursor
 * is closed and the query is released in a finally block, so one instance serves a single call.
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

/**
 * Wraps the read as a Callable so it can be handed to an executor or any caller that accepts one;
 * nothing touches the database until call() runs, not at construction.
 */
public final class UserDetailQuery implements Callable<UserDetail> {
  /**
   * The prepared query with its SQL and bound arguments. This object takes it over after
   * construction, because call() releases it when it finishes.
   */
  public final RoomSQLiteQuery statement;

  /**
   * Provides the database handle and the secretsConverter and stringConverter objects that decode
   * the two list columns.
   */
  public final UserDetailDaoImpl dao;

  /**
   * Only stores the two references. No query runs and no argument is checked here, so a null dao
   * or statement surfaces as a NullPointerException inside call().
   */
  public UserDetailQuery(UserDetailDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  /**
   * Opens a cursor, maps at most one row and cleans up on every path. An empty result gives null.
   * If the query yields several rows, only the first is used and the rest are ignored. A missing
   * column or an exception from a converter propagates to the caller, but only after the finally
   * block has closed the cursor and released the statement.
   */
  @Override
  @SuppressWarnings("deprecation")
  public UserDetail call() {
    // Set on both branches of the moveToFirst check, so it always holds a value by the time it is
    // returned.
    UserDetail _result;
    // The final argument passes no cancellation signal, so the query cannot be cancelled once it
    // starts.
    Cursor _cursor = DBUtil.query((RoomDatabase) this.dao.database, this.statement, false, null);
    // Everything after this point runs inside try, so the cursor is closed even when a column
    // lookup or a conversion throws.
    try {
      // Each index is found by column name, so the SELECT may list its columns in any order. If
      // any named column is absent, getColumnIndexOrThrow throws IllegalArgumentException before
      // any row is read. Renaming a column means updating its string here.
      int _cursorIndexOfStarLevel4Real = CursorUtil.getColumnIndexOrThrow(_cursor, "starLevel4Real");
      int _cursorIndexOfTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStr");
      int _cursorIndexOfVsId = CursorUtil.getColumnIndexOrThrow(_cursor, "vsId");
      int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      int _cursorIndexOfLinkMinMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "linkMinMinutes");
      int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      int _cursorIndexOfVipPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "vipPrice");
      int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      int _cursorIndexOfApplyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "applyTime");
      int _cursorIndexOfRecommendFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendFlag");
      int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
      int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      int _cursorIndexOfCommentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "commentTag");
      int _cursorIndexOfSecrets = CursorUtil.getColumnIndexOrThrow(_cursor, "secrets");
      int _cursorIndexOfHotFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "hotFlag");
      int _cursorIndexOfIsSuperAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuperAnchor");
      int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
      int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      int _cursorIndexOfLinkCommission = CursorUtil.getColumnIndexOrThrow(_cursor, "linkCommission");
      int _cursorIndexOfStarLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "starLevel");
      int _cursorIndexOfDisplayId = CursorUtil.getColumnIndexOrThrow(_cursor, "displayId");
      int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      int _cursorIndexOfAffinity = CursorUtil.getColumnIndexOrThrow(_cursor, "affinity");
      int _cursorIndexOfIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "income");
      int _cursorIndexOfWhatsapp = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsapp");
      int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      int _cursorIndexOfRegionName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionName");
      int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      int _cursorIndexOfRecommendNum = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendNum");
      int _cursorIndexOfSpecialId = CursorUtil.getColumnIndexOrThrow(_cursor, "specialId");
      int _cursorIndexOfGold = CursorUtil.getColumnIndexOrThrow(_cursor, "gold");
      int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
      int _cursorIndexOfFollowRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "followRelation");
      int _cursorIndexOfCovers = CursorUtil.getColumnIndexOrThrow(_cursor, "covers");
      int _cursorIndexOfHasVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVideo");
      int _cursorIndexOfVerifyFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyFlag");
      int _cursorIndexOfLinkFansLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "linkFansLevel");
      int _cursorIndexOfCommentContent = CursorUtil.getColumnIndexOrThrow(_cursor, "commentContent");
      int _cursorIndexOfFlagUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "flagUrl");
      int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      int _cursorIndexOfVideoCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverUrl");
      int _cursorIndexOfServerNum = CursorUtil.getColumnIndexOrThrow(_cursor, "serverNum");
      int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      // moveToFirst returns false on an empty result, which sends control to the null branch
      // below.
      if (_cursor.moveToFirst()) {
        // Text columns are checked with isNull first, so a SQL NULL becomes a Java null rather
        // than depending on what getString does for NULL.
        String _tmpStarLevel4Real = _cursor.isNull(_cursorIndexOfStarLevel4Real) ? null : _cursor.getString(_cursorIndexOfStarLevel4Real);
        String _tmpTimeStr = _cursor.isNull(_cursorIndexOfTimeStr) ? null : _cursor.getString(_cursorIndexOfTimeStr);
        // Plain int columns skip the isNull check. The UserDetail constructor takes an int here,
        // so a stored NULL becomes whatever the cursor's getInt returns and never a Java null.
        int _tmpVsId = _cursor.getInt(_cursorIndexOfVsId);
        String _tmpCover = _cursor.isNull(_cursorIndexOfCover) ? null : _cursor.getString(_cursorIndexOfCover);
        String _tmpLinkMinMinutes = _cursor.isNull(_cursorIndexOfLinkMinMinutes) ? null : _cursor.getString(_cursorIndexOfLinkMinMinutes);
        int _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        int _tmpVipPrice = _cursor.getInt(_cursorIndexOfVipPrice);
        String _tmpAppId = _cursor.isNull(_cursorIndexOfAppId) ? null : _cursor.getString(_cursorIndexOfAppId);
        String _tmpTag = _cursor.isNull(_cursorIndexOfTag) ? null : _cursor.getString(_cursorIndexOfTag);
        String _tmpApplyTime = _cursor.isNull(_cursorIndexOfApplyTime) ? null : _cursor.getString(_cursorIndexOfApplyTime);
        String _tmpRecommendFlag = _cursor.isNull(_cursorIndexOfRecommendFlag) ? null : _cursor.getString(_cursorIndexOfRecommendFlag);
        String _tmpHeadImg = _cursor.isNull(_cursorIndexOfHeadImg) ? null : _cursor.getString(_cursorIndexOfHeadImg);
        int _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        // The remaining nullable text columns follow the same rule, written out in long form: null
        // for SQL NULL, otherwise the stored string.
        java.lang.String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        java.lang.String _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
        }
        java.lang.String _tmpIndex;
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmpIndex = null;
        } else {
          _tmpIndex = _cursor.getString(_cursorIndexOfIndex);
        }
        java.lang.String _tmpCommentTag;
        if (_cursor.isNull(_cursorIndexOfCommentTag)) {
          _tmpCommentTag = null;
        } else {
          _tmpCommentTag = _cursor.getString(_cursorIndexOfCommentTag);
        }
        java.lang.String _tmpSecrets;
        if (_cursor.isNull(_cursorIndexOfSecrets)) {
          _tmpSecrets = null;
        } else {
          _tmpSecrets = _cursor.getString(_cursorIndexOfSecrets);
        }
        // The secrets column holds a list encoded as text. The raw string, which may be null, goes
        // to the DAO's SecretsListConverter, and only the list it returns reaches UserDetail. The
        // cast requires dao.secretsConverter to be a SecretsListConverter at runtime; any other
        // type throws ClassCastException.
        List<UserDetail.Secrets> _tmpSecrets_1 = ((SecretsListConverter) this.dao.secretsConverter).stringToList(_tmpSecrets);
        java.lang.String _tmpHotFlag;
        if (_cursor.isNull(_cursorIndexOfHotFlag)) {
          _tmpHotFlag = null;
        } else {
          _tmpHotFlag = _cursor.getString(_cursorIndexOfHotFlag);
        }
        java.lang.String _tmpIsSuperAnchor;
        if (_cursor.isNull(_cursorIndexOfIsSuperAnchor)) {
          _tmpIsSuperAnchor = null;
        } else {
          _tmpIsSuperAnchor = _cursor.getString(_cursorIndexOfIsSuperAnchor);
        }
        java.lang.String _tmpStarFlag;
        if (_cursor.isNull(_cursorIndexOfStarFlag)) {
          _tmpStarFlag = null;
        } else {
          _tmpStarFlag = _cursor.getString(_cursorIndexOfStarFlag);
        }
        java.lang.String _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
        }
        java.lang.String _tmpLinkCommission;
        if (_cursor.isNull(_cursorIndexOfLinkCommission)) {
          _tmpLinkCommission = null;
        } else {
          _tmpLinkCommission = _cursor.getString(_cursorIndexOfLinkCommission);
        }
        java.lang.String _tmpStarLevel;
        if (_cursor.isNull(_cursorIndexOfStarLevel)) {
          _tmpStarLevel = null;
        } else {
          _tmpStarLevel = _cursor.getString(_cursorIndexOfStarLevel);
        }
        // displayId and status, like role, gender and age further down, are read as plain ints in
        // the same way as vsId, price, vipPrice and level.
        int _tmpDisplayId = _cursor.getInt(_cursorIndexOfDisplayId);
        int _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        java.lang.String _tmpAffinity;
        if (_cursor.isNull(_cursorIndexOfAffinity)) {
          _tmpAffinity = null;
        } else {
          _tmpAffinity = _cursor.getString(_cursorIndexOfAffinity);
        }
        java.lang.String _tmpIncome;
        if (_cursor.isNull(_cursorIndexOfIncome)) {
          _tmpIncome = null;
        } else {
          _tmpIncome = _cursor.getString(_cursorIndexOfIncome);
        }
        java.lang.String _tmpWhatsapp;
        if (_cursor.isNull(_cursorIndexOfWhatsapp)) {
          _tmpWhatsapp = null;
        } else {
          _tmpWhatsapp = _cursor.getString(_cursorIndexOfWhatsapp);
        }
        int _tmpRole = _cursor.getInt(_cursorIndexOfRole);
        int _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        java.lang.String _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
        }
        java.lang.String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        java.lang.String _tmpRegionName;
        if (_cursor.isNull(_cursorIndexOfRegionName)) {
          _tmpRegionName = null;
        } else {
          _tmpRegionName = _cursor.getString(_cursorIndexOfRegionName);
        }
        java.lang.String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        java.lang.String _tmpRecommendNum;
        if (_cursor.isNull(_cursorIndexOfRecommendNum)) {
          _tmpRecommendNum = null;
        } else {
          _tmpRecommendNum = _cursor.getString(_cursorIndexOfRecommendNum);
        }
        // specialId is read through a nullable Integer first, so that a SQL NULL can be told apart
        // from a stored zero.
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSpecialId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfSpecialId);
        }
        // Maps the integer to a Boolean in three ways. NULL gives null, 0 gives false, and any
        // other value gives true; for example, a stored 1 and a stored 5 both become true.
        final Boolean _tmpSpecialId;
        if (_tmp_1 == null) {
          _tmpSpecialId = null;
        } else {
          _tmpSpecialId = _tmp_1 != 0;
        }
        java.lang.String _tmpGold;
        if (_cursor.isNull(_cursorIndexOfGold)) {
          _tmpGold = null;
        } else {
          _tmpGold = _cursor.getString(_cursorIndexOfGold);
        }
        java.lang.String _tmpVideoUrl;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmpVideoUrl = null;
        } else {
          _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        java.lang.String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        java.lang.String _tmpLang;
        if (_cursor.isNull(_cursorIndexOfLang)) {
          _tmpLang = null;
        } else {
          _tmpLang = _cursor.getString(_cursorIndexOfLang);
        }
        java.lang.String _tmpFollowRelation;
        if (_cursor.isNull(_cursorIndexOfFollowRelation)) {
          _tmpFollowRelation = null;
        } else {
          _tmpFollowRelation = _cursor.getString(_cursorIndexOfFollowRelation);
        }
        java.lang.String _tmpCovers;
        if (_cursor.isNull(_cursorIndexOfCovers)) {
          _tmpCovers = null;
        } else {
          _tmpCovers = _cursor.getString(_cursorIndexOfCovers);
        }
        // covers is decoded the same way as secrets, through StringListConverter. The cast throws
        // ClassCastException if dao.stringConverter is of another type.
        List<java.lang.String> _tmpCovers_1 = ((StringListConverter) this.dao.stringConverter).stringToList(_tmpCovers);
        java.lang.String _tmpHasVideo;
        if (_cursor.isNull(_cursorIndexOfHasVideo)) {
          _tmpHasVideo = null;
        } else {
          _tmpHasVideo = _cursor.getString(_cursorIndexOfHasVideo);
        }
        java.lang.String _tmpVerifyFlag;
        if (_cursor.isNull(_cursorIndexOfVerifyFlag)) {
          _tmpVerifyFlag = null;
        } else {
          _tmpVerifyFlag = _cursor.getString(_cursorIndexOfVerifyFlag);
        }
        java.lang.String _tmpLinkFansLevel;
        if (_cursor.isNull(_cursorIndexOfLinkFansLevel)) {
          _tmpLinkFansLevel = null;
        } else {
          _tmpLinkFansLevel = _cursor.getString(_cursorIndexOfLinkFansLevel);
        }
        java.lang.String _tmpCommentContent;
        if (_cursor.isNull(_cursorIndexOfCommentContent)) {
          _tmpCommentContent = null;
        } else {
          _tmpCommentContent = _cursor.getString(_cursorIndexOfCommentContent);
        }
        java.lang.String _tmpFlagUrl;
        if (_cursor.isNull(_cursorIndexOfFlagUrl)) {
          _tmpFlagUrl = null;
        } else {
          _tmpFlagUrl = _cursor.getString(_cursorIndexOfFlagUrl);
        }
        java.lang.String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        java.lang.String _tmpVideoCoverUrl;
        if (_cursor.isNull(_cursorIndexOfVideoCoverUrl)) {
          _tmpVideoCoverUrl = null;
        } else {
          _tmpVideoCoverUrl = _cursor.getString(_cursorIndexOfVideoCoverUrl);
        }
        java.lang.String _tmpServerNum;
        if (_cursor.isNull(_cursorIndexOfServerNum)) {
          _tmpServerNum = null;
        } else {
          _tmpServerNum = _cursor.getString(_cursorIndexOfServerNum);
        }
        // age is the last column read, and it is also the last constructor argument.
        int _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        // The arguments must follow the order of the UserDetail constructor's parameters exactly.
        // Many neighbours share the type String or int, so a swapped pair still compiles and
        // silently puts values into the wrong fields. The converted lists _tmpSecrets_1 and
        // _tmpCovers_1 are passed here, not their raw strings.
        _result = new UserDetail(_tmpStarLevel4Real, _tmpTimeStr, _tmpVsId, _tmpCover, _tmpLinkMinMinutes, _tmpPrice,
            _tmpVipPrice, _tmpAppId, _tmpTag, _tmpApplyTime, _tmpRecommendFlag, _tmpHeadImg, _tmpLevel,
            _tmpNickName, _tmpWeight, _tmpIndex, _tmpCommentTag, _tmpSecrets_1, _tmpHotFlag,
            _tmpIsSuperAnchor, _tmpStarFlag, _tmpGrade, _tmpLinkCommission, _tmpStarLevel, _tmpDisplayId,
            _tmpStatus, _tmpAffinity, _tmpIncome, _tmpWhatsapp, _tmpRole, _tmpGender, _tmpDistance,
            _tmpCity, _tmpRegionName, _tmpDescription, _tmpRecommendNum, _tmpSpecialId, _tmpGold, _tmpVideoUrl,
            _tmpCountryCode, _tmpLang, _tmpFollowRelation, _tmpCovers_1, _tmpHasVideo, _tmpVerifyFlag,
            _tmpLinkFansLevel, _tmpCommentContent, _tmpFlagUrl, _tmpUserId, _tmpVideoCoverUrl, _tmpServerNum, _tmpAge);
      } else {
        // Null tells the caller that no row matched, so every caller has to handle a null result.
        _result = null;
      }
    } finally {
      // Runs on success and on every exception after the cursor was opened, so the cursor is never
      // left open.
      _cursor.close();
      // Releasing hands the query object back to Room's shared pool, where later queries may reuse
      // it. The statement must therefore not be used again, and this instance should not be called
      // a second time.
      this.statement.release();
    }
    // Returned after the finally block has run, so the caller gets either a fully built UserDetail
    // or null, with the cursor already closed.
    return _result;
  }
}
