/*
 * Returns the UserInfo currently held by AppPreferences each time it is invoked. EditActivity
 * wraps the shared INSTANCE in a Lazy, so there it is read only once.
 */
package com.obnotro.jojorlite.views.activity.settings;

import app.store.AppPreferences;

import com.obnotro.jojorlite.entity.UserInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserInfoProvider extends Lambda<UserInfo> implements Function0<UserInfo> {
    public static final UserInfoProvider INSTANCE = new UserInfoProvider();

    public UserInfoProvider() {
        super(0);
    }

    @Override
    public final UserInfo invoke() {
        return AppPreferences.Companion.getInstance().getUserInfo();
    }
}
