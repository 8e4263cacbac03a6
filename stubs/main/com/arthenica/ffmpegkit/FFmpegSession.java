// Stand-in for FFmpegKit (not served): one command's run, its return code, log and failure.
package com.arthenica.ffmpegkit;

public class FFmpegSession {
    private final String command;
    private final StringBuilder logs = new StringBuilder();
    private volatile ReturnCode returnCode;
    private volatile String failStackTrace;

    FFmpegSession(String command) {
        this.command = command;
    }

    void log(String line) {
        logs.append(line).append('\n');
    }

    void complete(ReturnCode code, String trace) {
        failStackTrace = trace;
        returnCode = code;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getFailStackTrace() {
        return failStackTrace;
    }

    /**
     * Command plus the stub's summary line; FFmpegKit returns FFmpeg's own log output.
     */
    public String getAllLogsAsString() {
        return command + "\n" + logs;
    }
}
