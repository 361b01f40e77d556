/*
 * Two public int counts, accessed directly without getters or setters.
 */
package com.example.tellwin.home.bean;

public class HomeNumberBean {

    public int userCount;
    public int questionsNum;
}
