/*
 * Exposes typed app settings over one SharedPreferences file, each property backed by a delegate
 * built with this object. uid and token are stored as strings under their property names, while
 * the JSON stores use class simple names as keys. The static block sets up the lazy factory and
 * the property references, then builds the instance eagerly.
 */
package app.store;

import android.content.SharedPreferences;

import app.prefs.EditorWrapper;
import app.prefs.GsonPreferenceDelegate;
import app.prefs.PreferenceDelegate;
import app.prefs.PreferencesWrapper;
import app.util.BillingUtils;

import com.obnotro.jojorlite.entity.GiftListData;
import com.obnotro.jojorlite.entity.GiftMd5;
import com.obnotro.jojorlite.entity.PurchaseData;
import com.obnotro.jojorlite.entity.UserInfo;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AppPreferences extends PreferencesWrapper {
    public final GsonPreferenceDelegate userInfoStore;
    public final PreferenceDelegate uidStore;
    public final PreferenceDelegate tokenStore;
    public  final GsonPreferenceDelegate giftDataStore;
    public final GsonPreferenceDelegate giftMd5Store;
    public final GsonPreferenceDelegate purchasesStore;

    /**
     * The static block fills these in declaration order: 0 userInfo, 1 uid, 2 token, 3 giftData, 4
     * giftMd5, 5 purchases. Each accessor must pass the matching index, because PreferenceDelegate
     * takes its key from the property name.
     */
    public static final KProperty[] propertyRefs;
    public static final AppPreferences.Companion Companion = new AppPreferences.Companion();
    public static final Lazy instanceLazy;
    public static final AppPreferences instance;

    public static AppPreferences getInstance() {
        return instance;
    }

    public final UserInfo getUserInfo() {
        return (UserInfo) this.userInfoStore.getValue(propertyRefs[0]);
    }

    public final void setUserInfo(UserInfo value) {
        this.userInfoStore.setValue(propertyRefs[0], value);
    }


    /**
     * Returns the delegate's default, an empty string, when nothing is stored under "uid".
     */
    public final String getUid() {
        return (String) this.uidStore.getValue(propertyRefs[1]);
    }

    /**
     * Null is rejected with a NullPointerException before the delegate runs, which would otherwise
     * throw IllegalArgumentException for a value of no supported type.
     */
    public final void setUid(String value) {
        if (value == null) {
            Intrinsics.throwJavaNpe("<set-?>");
        }

        this.uidStore.setValue(propertyRefs[1], value);
    }

    public final String getToken() {
        return (String) this.tokenStore.getValue(propertyRefs[2]);
    }

    public final void setToken(String value) {
        if (value == null) {
            Intrinsics.throwJavaNpe("<set-?>");
        }

        this.tokenStore.setValue(propertyRefs[2], value);
    }

    @Override
    public ClearingEditor edit() {
        // Wraps the inner editor so that callers of edit() get clearAll. The null check throws if
        // the inner preferences return no editor.
        SharedPreferences.Editor parent = super.edit();
        Intrinsics.checkExpressionValueIsNotNull(parent, "super.edit()");
        return new ClearingEditor(parent);
    }

    public final GiftMd5 getGiftMd5() {
        return (GiftMd5) this.giftMd5Store.getValue(propertyRefs[4]);
    }

    public final PurchaseData getPurchases() {
        return (PurchaseData) this.purchasesStore.getValue(propertyRefs[5]);
    }

    public final void setPurchases(PurchaseData value) {
        this.purchasesStore.setValue(propertyRefs[5], value);
    }


    public AppPreferences(SharedPreferences preferences) {
        super(preferences);


        if (preferences == null) {
            Intrinsics.throwJavaNpe("preferences");
        }


        // Passing this rather than preferences sends delegate reads and writes through this
        // class's methods, including edit(), which returns a ClearingEditor.
        this.userInfoStore = new GsonPreferenceDelegate<UserInfo>(UserInfo.class, this);
        this.uidStore = new PreferenceDelegate("", this, null);
        this.tokenStore = new PreferenceDelegate("", this, null);
        this.giftDataStore = new GsonPreferenceDelegate<GiftListData>(GiftListData.class, this);
        this.giftMd5Store = new GsonPreferenceDelegate<GiftMd5>(GiftMd5.class, this);
        this.purchasesStore = new GsonPreferenceDelegate<PurchaseData>(PurchaseData.class, this);
    }

    public final class ClearingEditor extends EditorWrapper {

        /**
         * Opens a fresh editor, clears it and applies it, apart from any changes pending on this
         * one. Objects cached by the Gson delegates are not reset, so their getters keep returning
         * the last cached value.
         */
        public final void clearAll() {
            AppPreferences.this.edit().clear().apply();
        }

        public ClearingEditor(android.content.SharedPreferences.Editor editor) {
            super(editor);

            if (editor == null) {
                Intrinsics.throwJavaNpe("editor");
            }

        }
    }

    public static final class Companion {

        /**
         * Reads instanceLazy on each call, while the static getInstance returns the field set once
         * during class initialisation.
         */
        public final AppPreferences getInstance() {
            return (AppPreferences) instanceLazy.getValue();
        }

        public Companion() {
        }

    }
    static {

        // instanceLazy is assigned first because the last statement of this block reads it.
        instanceLazy = BillingUtils.lazy(AppPreferencesFactory.INSTANCE);
        propertyRefs = new KProperty[]{new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreferences.class), "userInfo", "getUserInfo()Lcom/obnotro/jojorlite/entity/UserInfo;"), new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreferences.class), "uid", "getUid()Ljava/lang/String;"), new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreferences.class), "token", "getToken()Ljava/lang/String;"), new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreferences.class), "giftData", "getGiftData()Lcom/obnotro/jojorlite/entity/GiftListData;"), new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreferences.class), "giftMd5", "getGiftMd5()Lcom/obnotro/jojorlite/entity/GiftMd5;"), new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreferences.class), "purchases", "getPurchases()Lcom/obnotro/jojorlite/entity/PurchaseData;")};
        // Building the instance during class initialisation runs AppPreferencesFactory, so
        // App.getInstance() must already return the application when AppPreferences is first
        // loaded.
        instance = (AppPreferences) instanceLazy.getValue();
    }
}
