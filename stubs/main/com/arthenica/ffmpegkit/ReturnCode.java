// Stand-in for FFmpegKit (not served): a session's return code.
package com.arthenica.ffmpegkit;

public class ReturnCode {
    static final ReturnCode SUCCESS = new ReturnCode(0);
    static final ReturnCode ERROR = new ReturnCode(1);

    private final int value;

    ReturnCode(int value) {
        this.value = value;
    }

    public boolean isValueSuccess() {
        return value == 0;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
