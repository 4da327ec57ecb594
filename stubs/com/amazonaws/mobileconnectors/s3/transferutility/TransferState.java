// Stand-in for the S3 TransferUtility (not served; S3 can't be had): the states of a transfer.
package com.amazonaws.mobileconnectors.s3.transferutility;

public enum TransferState {
    IN_PROGRESS,
    COMPLETED,
    FAILED
}
