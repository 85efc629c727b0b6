/*
 * Two value classes carrying a list of member levels and a user object, each fixed by its
 * constructor and stored by reference.
 */
package com.galralor.iktv.event;

import com.galralor.iktv.entity.MemberLevel;
import com.galralor.iktv.entity.User;

import java.util.List;

public class MemberEvent {
    public static class UpdateMemberLevelsEvent {
        private final List<MemberLevel> mMemberLevels;

        public UpdateMemberLevelsEvent(List<MemberLevel> memberLevels) {
            // The caller's list is kept, not copied, so later edits to it are visible through
            // getMemberLevels.
            mMemberLevels = memberLevels;
        }

        public List<MemberLevel> getMemberLevels() {
            return mMemberLevels;
        }
    }

    public static class UpdateUserEvent {
        private final User mUser;

        public UpdateUserEvent(User user) {
            mUser = user;
        }

        public User getUser() {
            return mUser;
        }
    }
}
