package com.selvarex.lib_base.net;

import com.google.gson.annotations.SerializedName;

/** A server answer: code 1 is success; msg is its word for the user. */
public class BaseBack {
    private int code;
    @SerializedName(value = "msg", alternate = "message")
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
