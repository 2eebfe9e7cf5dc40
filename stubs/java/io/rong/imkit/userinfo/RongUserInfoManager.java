// Stand-in for RongCloud's IM SDK (io.rong.imkit.userinfo.RongUserInfoManager): the kit's user info cache, filled from the app's provider.
package io.rong.imkit.userinfo;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongUserInfoManager {
    public interface UserDataObserver {
        void onUserUpdate(UserInfo info);
    }

    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> cache = new HashMap<>();
    private final List<UserDataObserver> observers = new CopyOnWriteArrayList<>();
    private UserDataProvider.UserInfoProvider userInfoProvider;
    private boolean isCacheUserInfo = true;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public synchronized void reset() {
        cache.clear();
        observers.clear();
        userInfoProvider = null;
        isCacheUserInfo = true;
    }

    public void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        this.userInfoProvider = provider;
        this.isCacheUserInfo = isCacheUserInfo;
    }

    /** The cached info; on a miss the provider is asked, and what it returns is cached (when caching is on). */
    public UserInfo getUserInfo(String userId) {
        if (userId == null) {
            return null;
        }
        synchronized (this) {
            UserInfo cached = cache.get(userId);
            if (cached != null) {
                return cached;
            }
        }
        UserDataProvider.UserInfoProvider provider = userInfoProvider;
        if (provider == null) {
            return null;
        }
        UserInfo info = provider.getUserInfo(userId);
        if (info != null && isCacheUserInfo) {
            synchronized (this) {
                cache.put(userId, info);
            }
        }
        return info;
    }

    /**
     * Stores the info (replacing what was cached for its user) and, when its name or portrait
     * changed, tells the observers later on the main thread (never from inside the caller, which
     * may be a list binding its rows).
     */
    public void refreshUserInfoCache(UserInfo info) {
        if (info == null || info.getUserId() == null) {
            return;
        }
        synchronized (this) {
            UserInfo old = cache.put(info.getUserId(), info);
            if (old != null && TextUtils.equals(old.getName(), info.getName())
                    && Objects.equals(old.getPortraitUri(), info.getPortraitUri())) {
                return;
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (UserDataObserver observer : observers) {
                observer.onUserUpdate(info);
            }
        });
    }

    public void addUserDataObserver(UserDataObserver observer) {
        observers.add(observer);
    }

    public void removeUserDataObserver(UserDataObserver observer) {
        observers.remove(observer);
    }
}
