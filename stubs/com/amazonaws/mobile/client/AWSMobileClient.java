// Stand-in for the AWS mobile client (not served; S3 can't be had): there are no credentials to
// fetch, so initialize reports its result at once.
package com.amazonaws.mobile.client;

import android.content.Context;

public class AWSMobileClient {
    private static final AWSMobileClient INSTANCE = new AWSMobileClient();

    public static AWSMobileClient getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Callback<UserStateDetails> callback) {
        callback.onResult(new UserStateDetails());
    }
}
