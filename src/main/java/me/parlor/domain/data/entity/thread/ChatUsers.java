/*
 * Turns the keys of a chat's user map into numeric ids and answers nickname, picture and
 * current-id lookups through the app-wide user service.
 */
package me.parlor.domain.data.entity.thread;

import java.util.HashMap;
import java.util.HashSet;

import me.parlor.app.ParlorApp;
import me.parlor.repositoriy.parse.IUsersManager;

public class ChatUsers {
    private IUsersManager mUserService;
    private HashSet<Long> mUserIds;

    public ChatUsers(HashMap<String, Object> users) {
        mUserService = ParlorApp.get().getAppComponent().userService();
        mUserIds = new HashSet<>(users != null ? users.size() : 0);
        if (users != null) {
            // Map values are ignored; a non-numeric key like "abc" is skipped with a printed stack
            // trace.
            for (String keyName : users.keySet()) {
                try {
                    mUserIds.add(Long.valueOf(keyName));
                } catch (Exception pE) {
                    pE.printStackTrace();
                }
            }
        }
    }

    public String getNickName(int userId) {
        return mUserService.getNickname(userId);
    }

    public HashSet<Long> getUserIds() {
        return mUserIds != null ? new HashSet<>(mUserIds) : new HashSet<Long>();
    }

    public String getProfilePicUrl(int userId) {
        return mUserService.getProfilePicUrl(userId);
    }

    /**
     * Removes the current user's id from a copy and returns any remaining id; throws
     * NoSuchElementException when none remain.
     */
    public long getRemoteContactUserId() {
        HashSet<Long> userIds = getUserIds();
        userIds.remove(mUserService.getUserId());
        return userIds.iterator().next();
    }
}
