/*
 * Holds one qualification option (id and name) and acts as a CharSequence whose length,
 * characters, subsequences and toString all come from the name, so it can be used wherever text is
 * expected.
 */
package com.example.tellwin.mine.bean;

public class QualificationBean implements CharSequence{
    private String qualificationsId;//资质Id',
    private String qualificationsName;//资质名称'

    public String getQualificationsId() {
        return qualificationsId;
    }

    public void setQualificationsId(String qualificationsId) {
        this.qualificationsId = qualificationsId;
    }

    public String getQualificationsName() {
        return qualificationsName;
    }

    public void setQualificationsName(String qualificationsName) {
        this.qualificationsName = qualificationsName;
    }

    @Override
    public int length() {
        // The name must be set first, because a null qualificationsName makes these CharSequence
        // calls throw NullPointerException.
        return qualificationsName.length();
    }

    @Override
    public char charAt(int i) {
        return qualificationsName.charAt(i);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return qualificationsName.subSequence(start,end);
    }

    @Override
    public String toString() {
        return qualificationsName;
    }
}
