/*
 * A grade id and name that acts as a CharSequence, so it can be passed where text is expected.
 * Every CharSequence method and toString read gradeName, so gradeName must be set before any of
 * them is called.
 */
package com.example.tellwin.mine.bean;

public class GradeBean implements CharSequence {
    private String gradeId;//年级Id
    private String gradeName;//年级名称

    public String getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    @Override
    public int length() {
        return gradeName.length();
    }

    @Override
    public char charAt(int i) {
        return gradeName.charAt(i);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return gradeName.subSequence(start,end);
    }

    @Override
    public String toString() {
        return gradeName;
    }
}
