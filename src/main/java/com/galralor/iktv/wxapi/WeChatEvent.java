/*
 * Groups two immutable event payloads for the bus. One carries the AuthParameter that
 * WeChatActivity subscribes to, and the other carries a UserInfo. Each keeps exactly the value it
 * was given, which may be null.
 */
package com.galralor.iktv.wxapi;

import com.galralor.iktv.wxapi.response.UserInfo;

public class WeChatEvent {

    public static class UpdateAuthParameterEvent {

        private final AuthParameter mAuthParameter;

        public UpdateAuthParameterEvent(AuthParameter authParameter) {
            mAuthParameter = authParameter;
        }

        public AuthParameter getAuthParameter() {
            return mAuthParameter;
        }
    }

    public static class UpdateUserInfoEvent {

        private final UserInfo mUserInfo;

        public UpdateUserInfoEvent(UserInfo userInfo) {
            mUserInfo = userInfo;
        }

        public UserInfo getUserInfo() {
            return mUserInfo;
        }
    }
}
