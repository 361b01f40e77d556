package com.example.tellwin;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AccountTest extends AppTest {

    @Test
    public void signUpAsStudentLandsOnMain() {
        String phone = newPhone();
        signUp(phone, 1);
        assertTrue(AppHelper.getInstance().isLogin());
        assertEquals(1, server.userByMobile(phone).get("userIdentity").getAsInt());
    }
}
