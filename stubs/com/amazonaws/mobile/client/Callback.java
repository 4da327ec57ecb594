// Stand-in for the AWS mobile client (not served; S3 can't be had): the result of initialize.
package com.amazonaws.mobile.client;

public interface Callback<R> {
    void onResult(R result);

    void onError(Exception e);
}
