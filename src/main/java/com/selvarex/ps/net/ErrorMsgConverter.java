/*
 * Contract that turns an HTTP status and a server code into an ErrorMsgBean.
 */
package com.selvarex.ps.net;

public interface ErrorMsgConverter {
    ErrorMsgBean converterError(int httpCode, String serverCode, boolean isUseCustomCode);
}
