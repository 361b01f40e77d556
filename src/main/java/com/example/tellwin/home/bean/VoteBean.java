/*
 * Read-only ranking entry holding a name, a position and a points value.
 */
package com.example.tellwin.home.bean;

public class VoteBean {
    private String name;//名字
    private int ranking;//排行
    private int integral;//积分

    public String getName() {
        return name;
    }

    public int getRanking() {
        return ranking;
    }

    public int getIntegral() {
        return integral;
    }
}
