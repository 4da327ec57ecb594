/*
 * Turns a failure from a network request into a message for the user and an optional numeric code,
 * logs it, and can show it as a toast. The message is chosen in two passes: the exception type
 * first picks a string resource for common network failures, then an HTTP 416 status, a JSON
 * syntax error or a parse error replaces it. The show variants differ only in what they fall back
 * to when the message is empty.
 */
package com.obnotro.jojorlite.entity;

import android.net.NetworkInfo;
import android.text.TextUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.google.gson.JsonSyntaxException;
import com.obnotro.jojorlite.App;
import com.obnotro.jojorlite.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

public class ErrorInfo {
    public String errorMsg;
    public int errorCode;
    public Throwable throwable;

    public ErrorInfo(Throwable throwable) {
        this.throwable = throwable;
        int err = -1;
        // A host that cannot be resolved means something different depending on connectivity: with
        // no connected active network the no-network text is used, otherwise the other failure
        // text.
        if(throwable instanceof UnknownHostException) {
            NetworkInfo ni = ((ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            boolean isNet = ni != null && ni.isConnected();
            if(!isNet) {
                err = R.string.msg_open_net_failure;
            }else{
                err = R.string.msg_open_net_failure_ex;
            }
        }else if(throwable instanceof SocketTimeoutException
        || throwable instanceof TimeoutException){
            err = R.string.msg_open_net_time_out;
        }else if(throwable instanceof ConnectException){
            err = R.string.msg_open_server_failure;
        }

        String msg = "";
        // -1 means no network case matched, so the generic unknown-exception text is used.
        if(-1 == err) {
            msg = App.getContext().getString(R.string.msg_unknown_exception);
        }else{
            msg = App.getContext().getString(err);
        }

        if (throwable instanceof HttpStatusCodeException) {
            // Only a 416 status gets its own text; any other HTTP status keeps the generic text
            // picked above.
            if("416".equals(throwable.getLocalizedMessage())) {
                msg = "请求范围不符合要求";
            }
        }else if (throwable instanceof JsonSyntaxException) {
            msg = "数据解析失败,请稍后再试";
        }else if(throwable instanceof ParseException){
            // errorCode is set only here and stays 0 for every other type; Integer.parseInt throws
            // NumberFormatException if the code is not numeric. The message comes straight from
            // the exception and can be null.
            errorCode = Integer.parseInt(((ParseException) throwable).getErrorCode());
            msg = throwable.getMessage();
        }
        errorMsg = msg;
        Object[] logContents = {throwable.getMessage()};
        // Logs the raw exception message at error level under the global log tag, whichever user
        // message was chosen.
        LogUtils.log(LogUtils.E, LogUtils.getConfig().getGlobalTag(), logContents);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * 使用默认的显示异常信息
     */
    public boolean show() {
        // With no resolved message, the raw exception message is shown instead.
        if(TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showShort(throwable.getMessage());
        }else{
            ToastUtils.showShort(errorMsg);
        }
        return true;
    }

    /**
     * 优先使用异常信息，如果为空，则使用传入的信息
     */
    public boolean show(String msg) {
        if(TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showShort(msg);
        }else{
            ToastUtils.showShort(errorMsg);
        }
        return true;
    }

    /**
     * 优先使用异常信息，如果为空，则使用传入的资源文字
     */
    public boolean show(int resId) {
        String msg;
        if(TextUtils.isEmpty(errorMsg)) {
            msg = App.getContext().getString(resId);
        }else{
            msg = errorMsg;
        }
        ToastUtils.showShort(msg);
        return true;
    }
}
