package com.cn21.flow800.ui.web;

/**
 * The answer of a game-page bridge call, sent to the page as JSON: a result code ("1" yes or done,
 * "-1" no or failed, or a value) and a message.
 */
public class FLBaseJSResult {
    /**
     * These field names are the keys of the JSON the page reads.
     */
    private String code;
    private String msg;

    public FLBaseJSResult(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
