/*
 * Copies three entries of the map from Alipay's payV2 into read-only fields; a null map leaves all
 * three null, and so does any missing key.
 */
package com.selvarex.ps.tools.pay;

import java.util.Map;

/** Alipay's payV2 answer: resultStatus "9000" is paid. */
public class PayResult {
    private final String resultStatus;
    private final String result;
    private final String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
        memo = rawResult == null ? null : rawResult.get("memo");
    }

    public String getResultStatus() { return resultStatus; }

    public String getResult() { return result; }

    public String getMemo() { return memo; }
}
