/*
 * Wraps one untyped data value, which callers must null-check or cast themselves.
 */
package com.example.tellwin.home.bean;

public class ContentBean2 {
    private Object data;//IM状态（null：不在通话中）

    public Object getData() {
        return data;
    }
}
