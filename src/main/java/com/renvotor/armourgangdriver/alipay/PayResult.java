/*
 * Parses a raw payment result string made of key={value} sections into its status and result
 * fields. A null input leaves both fields null.
 */
package com.renvotor.armourgangdriver.alipay;

/**
 * 支付宝支付结果：解析 PayTask.pay 返回的 resultStatus={…};memo={…};result={…}
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = valueOf(rawResult, "resultStatus");
        result = valueOf(rawResult, "result");
    }

    /** key={…} 里的值，没有时为 null */
    private static String valueOf(String raw, String key) {
        String prefix = key + "={";
        int start = raw.indexOf(prefix);
        if (start < 0) {
            return null;
        }
        start += prefix.length();
        int end = raw.indexOf("};", start);
        if (end < 0) {
            end = raw.lastIndexOf('}');
        }
        return end < start ? null : raw.substring(start, end);
    }

    /** 9000 为支付成功 */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
