package com.obnotro.jojorlite;

import android.app.Application;
import android.content.Context;

import app.network.RxHttpConfig;

import com.blankj.utilcode.util.Utils;
import com.facebook.FacebookSdk;
import com.obnotro.jojorlite.billing.BillingClientLifecycle;

/**
 * The application: keeps the process-wide instance and starts what the screens rely on (the HTTP
 * client and the utility library).
 */
public class App extends Application {
    public static App instance;

    public static App getInstance() {
        return instance;
    }

    /**
     * Returns the App itself, while getAppContext asks it for its application context.
     */
    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public BillingClientLifecycle getBillingClientLifecycle() {
        return BillingClientLifecycle.factory.getInstance(this);
    }

    @Override
    public void onCreate() {
        // Set first, so getAppContext works for code the initializers below run. Before onCreate,
        // instance is null and getAppContext throws.
        instance = this;
        super.onCreate();
        Utils.init(this);
        FacebookSdk.sdkInitialize(this);
        RxHttpConfig.init(this);
    }
}
