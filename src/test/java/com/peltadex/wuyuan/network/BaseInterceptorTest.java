/*
 * Shows the interceptor supplying the token. A scenic-spot collect call fails with code 2001 while
 * no user is stored, and an SMS sign-in then saves the returned user. After that, the same call,
 * which carries no token of its own, succeeds, and so does a traveler list call through the second
 * client, ObsNetwork. Each call's callback is an Outcome, and await waits on its kind.
 */
package com.peltadex.wuyuan.network;

import static org.junit.Assert.assertEquals;

import com.peltadex.wuyuan.MyApp;
import com.peltadex.wuyuan.TestServer;
import com.peltadex.wuyuan.login.model.UserModel;
import com.peltadex.wuyuan.network.ResponseCallBackTest.Outcome;
import com.peltadex.wuyuan.traveler.model.TravelerModel;
import com.peltadex.wuyuan.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * The interceptor sends both clients' requests to the server the setting names, and adds the
 * signed-in user's token to those that carry none.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseInterceptorTest {

    @Before
    public void setUp() {
        TestServer.start();
        SPUtil.setToken("");
    }

    /**
     * Returns the outcome only after a callback has set its kind, so fields read afterwards are
     * filled.
     */
    private static <T extends BaseResponse> Outcome<T> await(Outcome<T> outcome) {
        TestServer.waitFor(() -> outcome.kind != null);
        return outcome;
    }

    @Test
    public void callsWithoutATokenGetTheSignedInUsers() {
        HashMap<String, String> spot = new HashMap<>();
        spot.put("id", "101");
        // Before any sign-in, the call fails with code 2001.
        assertEquals("2001", await(collect(spot)).code);

        HashMap<String, String> sms = new HashMap<>();
        sms.put("phone", "13812345678");
        sms.put("zone", "86");
        sms.put("code", "1234");
        sms.put("appKey", "wuyuan");
        sms.put("deviceType", "1");
        Outcome<BaseResponse<UserModel>> signIn = new Outcome<>();
        MyNetwork.getInstance().veritySMS(sms, signIn);
        // Saving the returned user model into the app gives later calls a token to add.
        await(signIn).body.getData().save(MyApp.getInstance());

        assertEquals("succeed", await(collect(spot)).kind);
        Outcome<BaseResponse<TravelerModel>> travelers = new Outcome<>();
        // The traveler list goes through the other client with an empty parameter map and still
        // gets the signed-in user's token.
        ObsNetwork.getInstance().getTravelerList(new HashMap<>(), travelers);
        assertEquals("succeed", await(travelers).kind);
    }

    private static Outcome<BaseResponse> collect(HashMap<String, String> params) {
        Outcome<BaseResponse> outcome = new Outcome<>();
        MyNetwork.getInstance().collectScenicSpot(params, outcome);
        return outcome;
    }
}
