/*
 * Bundles a teacher's detail record with the list of evaluations users left, so one response fills
 * both a profile and its reviews.
 */
package com.example.tellwin.mine.bean;

import java.util.List;

public class TeacherContentBean {
    private TeacherBean facultyTeamDetails;
    /**
     * Null until set, so callers check before iterating.
     */
    private List<EvaluateBean> userEvaluateList;

    public TeacherBean getFacultyTeamDetails() {
        return facultyTeamDetails;
    }

    public void setFacultyTeamDetails(TeacherBean facultyTeamDetails) {
        this.facultyTeamDetails = facultyTeamDetails;
    }

    public List<EvaluateBean> getUserEvaluateList() {
        return userEvaluateList;
    }

    public void setUserEvaluateList(List<EvaluateBean> userEvaluateList) {
        this.userEvaluateList = userEvaluateList;
    }
}
