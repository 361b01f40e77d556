/*
 * Subject id and name that doubles as a CharSequence whose characters are those of the name, so it
 * can be handed to text-taking APIs and shows as its name.
 */
package com.example.tellwin.mine.bean;

public class SubjectBean implements CharSequence {
    private String subjectId;//科目Id
    private String subjectName;//科目名称

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    /**
     * length, charAt and subSequence all delegate to subjectName, so each throws
     * NullPointerException when the name is null.
     */
    @Override
    public int length() {
        return subjectName.length();
    }

    @Override
    public char charAt(int i) {
        return subjectName.charAt(i);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return subjectName.subSequence(start,end);
    }

    /**
     * Returns null, not "null", when the name is missing.
     */
    @Override
    public String toString() {
        return subjectName;
    }
}
