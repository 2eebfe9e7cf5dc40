/*
 * Turns one UserDetail into the 52 values of a single INSERT OR REPLACE statement on user_detail.
 * Room's EntityInsertionAdapter asks createQuery for the statement text and calls bind once for
 * each entity written. bind must put each value at the position its column holds in the query's
 * column list, so the query text and the bind indexes have to change together. Nullable strings
 * are checked one by one, primitive values go in through bindLong, the two lists are turned into
 * text first, and the nullable Boolean becomes an integer.
 */
package app.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bririro.onechat.model.SecretsListConverter;
import com.bririro.onechat.model.StringListConverter;
import com.bririro.onechat.model.UserDetail;

/**
 * Writes a UserDetail row, replacing the row with the same vsId. The two lists go through the dao's
 * converters; specialId is stored as 1, 0 or NULL.
 */
public final class UserDetailInsertionAdapter extends EntityInsertionAdapter<UserDetail> {
  /**
   * The dao is kept only for its converter fields, which bind reads for the secrets and covers
   * columns; the adapter holds no converters of its own.
   */
  private final UserDetailDaoImpl dao;

  /**
   * The database goes to EntityInsertionAdapter, which prepares the statement from createQuery.
   */
  public UserDetailInsertionAdapter(UserDetailDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  protected String createQuery() {
    // The order of this column list fixes the placeholder indexes: starLevel4Real is 1, vsId is 3
    // and age, the last, is 52. Adding, removing or moving a column means renumbering every bind
    // call after it and keeping 52 question marks matched to 52 columns.
    return "INSERT OR REPLACE INTO `user_detail` (`starLevel4Real`,`timeStr`,`vsId`,`cover`,`linkMinMinutes`,`price`,`vipPrice`,`appId`,`tag`,`applyTime`,`recommendFlag`,`headImg`,`level`,`nickName`,`weight`,`index`,`commentTag`,`secrets`,`hotFlag`,`isSuperAnchor`,`starFlag`,`grade`,`linkCommission`,`starLevel`,`displayId`,`status`,`affinity`,`income`,`whatsapp`,`role`,`gender`,`distance`,`city`,`regionName`,`description`,`recommendNum`,`specialId`,`gold`,`videoUrl`,`countryCode`,`lang`,`followRelation`,`covers`,`hasVideo`,`verifyFlag`,`linkFansLevel`,`commentContent`,`flagUrl`,`userId`,`videoCoverUrl`,`serverNum`,`age`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * SQLite statement indexes start at 1. Each nullable String is checked before binding and goes
   * through bindNull when absent, so null never reaches bindString.
   */
  @Override
  protected void bind(SupportSQLiteStatement statement, UserDetail entity) {
    String starLevel4Real = entity.getStarLevel4Real();
    if (starLevel4Real == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, starLevel4Real);
    }
    String timeStr = entity.getTimeStr();
    if (timeStr == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, timeStr);
    }
    // vsId is read as a primitive and bound with bindLong without a null check, so this column
    // never gets NULL from this adapter.
    statement.bindLong(3, entity.getVsId());
    String cover = entity.getCover();
    if (cover == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, cover);
    }
    String linkMinMinutes = entity.getLinkMinMinutes();
    if (linkMinMinutes == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, linkMinMinutes);
    }
    // price and vipPrice, like vsId, are primitives bound straight through bindLong; a price of 30
    // is stored as the integer 30.
    statement.bindLong(6, entity.getPrice());
    statement.bindLong(7, entity.getVipPrice());
    String appId = entity.getAppId();
    if (appId == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, appId);
    }
    String tag = entity.getTag();
    if (tag == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, tag);
    }
    String applyTime = entity.getApplyTime();
    if (applyTime == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, applyTime);
    }
    String recommendFlag = entity.getRecommendFlag();
    if (recommendFlag == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, recommendFlag);
    }
    String headImg = entity.getHeadImg();
    if (headImg == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, headImg);
    }
    // level is bound the same way as the other primitives, with no null branch.
    statement.bindLong(13, entity.getLevel());
    String nickName = entity.getNickName();
    if (nickName == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, nickName);
    }
    String weight = entity.getWeight();
    if (weight == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, weight);
    }
    String index = entity.getIndex();
    if (index == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, index);
    }
    String commentTag = entity.getCommentTag();
    if (commentTag == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, commentTag);
    }
    // SecretsListConverter turns the secrets list into one string. Unlike the plain strings, the
    // result goes to bindString without a null check, so this column relies on listToString
    // returning text for whatever getSecrets gives, an empty list included.
    statement.bindString(18, ((SecretsListConverter) dao.secretsConverter).listToString(entity.getSecrets()));
    String hotFlag = entity.getHotFlag();
    if (hotFlag == null) {
      statement.bindNull(19);
    } else {
      statement.bindString(19, hotFlag);
    }
    // The getter is named isSuperAnchor but returns a String, so it is bound like the other
    // nullable strings rather than as 1 or 0.
    String isSuperAnchor = entity.isSuperAnchor();
    if (isSuperAnchor == null) {
      statement.bindNull(20);
    } else {
      statement.bindString(20, isSuperAnchor);
    }
    String starFlag = entity.getStarFlag();
    if (starFlag == null) {
      statement.bindNull(21);
    } else {
      statement.bindString(21, starFlag);
    }
    String grade = entity.getGrade();
    if (grade == null) {
      statement.bindNull(22);
    } else {
      statement.bindString(22, grade);
    }
    String linkCommission = entity.getLinkCommission();
    if (linkCommission == null) {
      statement.bindNull(23);
    } else {
      statement.bindString(23, linkCommission);
    }
    String starLevel = entity.getStarLevel();
    if (starLevel == null) {
      statement.bindNull(24);
    } else {
      statement.bindString(24, starLevel);
    }
    // displayId and status are primitives bound with bindLong, with no null branch.
    statement.bindLong(25, entity.getDisplayId());
    statement.bindLong(26, entity.getStatus());
    String affinity = entity.getAffinity();
    if (affinity == null) {
      statement.bindNull(27);
    } else {
      statement.bindString(27, affinity);
    }
    String income = entity.getIncome();
    if (income == null) {
      statement.bindNull(28);
    } else {
      statement.bindString(28, income);
    }
    String whatsapp = entity.getWhatsapp();
    if (whatsapp == null) {
      statement.bindNull(29);
    } else {
      statement.bindString(29, whatsapp);
    }
    // role and gender follow the same pattern as the other primitives and are always bound as
    // integers.
    statement.bindLong(30, entity.getRole());
    statement.bindLong(31, entity.getGender());
    String distance = entity.getDistance();
    if (distance == null) {
      statement.bindNull(32);
    } else {
      statement.bindString(32, distance);
    }
    String city = entity.getCity();
    if (city == null) {
      statement.bindNull(33);
    } else {
      statement.bindString(33, city);
    }
    String regionName = entity.getRegionName();
    if (regionName == null) {
      statement.bindNull(34);
    } else {
      statement.bindString(34, regionName);
    }
    String description = entity.getDescription();
    if (description == null) {
      statement.bindNull(35);
    } else {
      statement.bindString(35, description);
    }
    String recommendNum = entity.getRecommendNum();
    if (recommendNum == null) {
      statement.bindNull(36);
    } else {
      statement.bindString(36, recommendNum);
    }
    // The Boolean is unboxed only after the null check; evaluating specialId ? 1 : 0 on a null
    // Boolean would throw NullPointerException.
    Boolean specialId = entity.getSpecialId();
    if (specialId == null) {
      statement.bindNull(37);
    } else {
      statement.bindLong(37, specialId ? 1 : 0);
    }
    String gold = entity.getGold();
    if (gold == null) {
      statement.bindNull(38);
    } else {
      statement.bindString(38, gold);
    }
    String videoUrl = entity.getVideoUrl();
    if (videoUrl == null) {
      statement.bindNull(39);
    } else {
      statement.bindString(39, videoUrl);
    }
    String countryCode = entity.getCountryCode();
    if (countryCode == null) {
      statement.bindNull(40);
    } else {
      statement.bindString(40, countryCode);
    }
    String lang = entity.getLang();
    if (lang == null) {
      statement.bindNull(41);
    } else {
      statement.bindString(41, lang);
    }
    String followRelation = entity.getFollowRelation();
    if (followRelation == null) {
      statement.bindNull(42);
    } else {
      statement.bindString(42, followRelation);
    }
    // covers goes through the dao's StringListConverter, a different converter from the one used
    // for secrets. Its result is also bound without a null check.
    statement.bindString(43, ((StringListConverter) dao.stringConverter).listToString(entity.getCovers()));
    String hasVideo = entity.getHasVideo();
    if (hasVideo == null) {
      statement.bindNull(44);
    } else {
      statement.bindString(44, hasVideo);
    }
    String verifyFlag = entity.getVerifyFlag();
    if (verifyFlag == null) {
      statement.bindNull(45);
    } else {
      statement.bindString(45, verifyFlag);
    }
    String linkFansLevel = entity.getLinkFansLevel();
    if (linkFansLevel == null) {
      statement.bindNull(46);
    } else {
      statement.bindString(46, linkFansLevel);
    }
    String commentContent = entity.getCommentContent();
    if (commentContent == null) {
      statement.bindNull(47);
    } else {
      statement.bindString(47, commentContent);
    }
    String flagUrl = entity.getFlagUrl();
    if (flagUrl == null) {
      statement.bindNull(48);
    } else {
      statement.bindString(48, flagUrl);
    }
    String userId = entity.getUserId();
    if (userId == null) {
      statement.bindNull(49);
    } else {
      statement.bindString(49, userId);
    }
    String videoCoverUrl = entity.getVideoCoverUrl();
    if (videoCoverUrl == null) {
      statement.bindNull(50);
    } else {
      statement.bindString(50, videoCoverUrl);
    }
    String serverNum = entity.getServerNum();
    if (serverNum == null) {
      statement.bindNull(51);
    } else {
      statement.bindString(51, serverNum);
    }
    // age fills placeholder 52, the last one in createQuery; after this call every index from 1 to
    // 52 has been bound once.
    statement.bindLong(52, entity.getAge());
  }
}
