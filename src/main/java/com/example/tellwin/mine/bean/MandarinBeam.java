/*
 * Holds one Mandarin option (id, name, creation time) and presents it as a CharSequence whose
 * length, characters, subsequences and toString all come from the name, so the object can be
 * passed wherever text is expected.
 */
package com.example.tellwin.mine.bean;

public class MandarinBeam implements CharSequence{
    private String mandarinId;//普通话Id',
    private String mandarinName;//普通话名称',
    private String createTime;//创建时间',

    public String getMandarinId() {
        return mandarinId;
    }

    public void setMandarinId(String mandarinId) {
        this.mandarinId = mandarinId;
    }

    public String getMandarinName() {
        return mandarinName;
    }

    public void setMandarinName(String mandarinName) {
        this.mandarinName = mandarinName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public int length() {
        // The name must be set before any CharSequence call, because a null mandarinName makes
        // length, charAt and subSequence throw NullPointerException.
        return mandarinName.length();
    }

    @Override
    public char charAt(int i) {
        return mandarinName.charAt(i);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return mandarinName.subSequence(start,end);
    }

    @Override
    public String toString() {
        return mandarinName;
    }
}
