package com.example.tellwin.test;

/**
 * The UserSig for IM/TRTC/TIC login. A real one is signed on a server with the app's secret key,
 * which this build does not hold; this one is a plain deterministic string that the local IM
 * stand-in accepts.
 */
public class GenerateTestUserSig {
    private static final int SDKAPPID = 1400458092;

    public static String genTestUserSig(String userId) {
        return "usersig-" + SDKAPPID + "-" + userId;
    }
}
