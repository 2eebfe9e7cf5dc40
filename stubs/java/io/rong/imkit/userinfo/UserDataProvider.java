// Stand-in for RongCloud's IM SDK (io.rong.imkit.userinfo.UserDataProvider): where the kit asks the app for user info.
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

public class UserDataProvider {
    public interface UserInfoProvider {
        /** The user's info if the app has it now, else null (the app may call refreshUserInfoCache later). */
        UserInfo getUserInfo(String userId);
    }
}
