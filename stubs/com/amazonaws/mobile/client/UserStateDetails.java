// Stand-in for the AWS mobile client (not served; S3 can't be had): the state initialize reports.
package com.amazonaws.mobile.client;

public class UserStateDetails {
}
