/*
 * Declares a login method that takes a mobile number and a password.
 */
package com.example.tellwin.mine.model;

public class LoginModel {

    public void login(String mobile, String password) {
    }
}
