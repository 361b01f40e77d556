package com.example.tellwin.utils;

/**
 * 计算工具
 */
public class CalculateUtils {

    /**
     * 最大公约数（辗转相除）
     */
    public static int gcd(int a, int b) {
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        return a;
    }
}
