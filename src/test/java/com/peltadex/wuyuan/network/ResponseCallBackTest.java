/*
 * Sends real MyNetwork calls and records in an Outcome which of ResponseCallBack's three callbacks
 * fires. A home-model request to the test server succeeds, and a search without parameters fails
 * with the server's code and message. A server address that refuses connections and one that
 * closes them without answering both end in onNetworkError. The no-answer test also checks that
 * the app's network-error flag is raised and the standard tip is shown as a toast. Each test
 * starts the test server in setUp.
 */
package com.peltadex.wuyuan.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peltadex.server.StubServer;
import com.peltadex.wuyuan.MyApp;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.TestServer;
import com.peltadex.wuyuan.home.model.HomeModel;
import com.peltadex.wuyuan.home.model.SearchResultModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;

import retrofit2.Response;

/**
 * The three outcomes of ResponseCallBack, through the app's own MyNetwork calls.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseCallBackTest {

    /** Records which outcome came, with its message and code. */
    static class Outcome<T extends BaseResponse> extends ResponseCallBack<T> {
        /**
         * Null until a callback runs, and the tests wait for it to become non-null.
         */
        String kind;
        String msg;
        String code;
        /**
         * Holds the response body on success and stays null otherwise.
         */
        T body;

        @Override
        public void onSucceed(Response<T> response) {
            kind = "succeed";
            body = response.body();
        }

        @Override
        public void onFailed(String msg, String code) {
            kind = "failed";
            this.msg = msg;
            this.code = code;
        }

        @Override
        public void onNetworkError(String errMsg) {
            kind = "network";
            msg = errMsg;
        }
    }

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void codeZeroSucceedsWithTheData() {
        Outcome<BaseResponse<HomeModel>> outcome = new Outcome<>();
        MyNetwork.getInstance().getHomeModel(outcome);
        TestServer.waitFor(() -> outcome.kind != null);

        assertEquals("succeed", outcome.kind);
        // The first group of the home model's data holds at least three entries.
        assertTrue(outcome.body.getData().getResult().getDataList().get(0).getDataList().size() >= 3);
        assertFalse(MyApp.isNetworkError());
    }

    @Test
    public void anotherCodeFailsWithTheServersMessage() {
        Outcome<BaseResponse<SearchResultModel>> outcome = new Outcome<>();
        // An empty parameter map leaves out keywords, and the server answers with code 1001 and a
        // message naming that field.
        MyNetwork.getInstance().getSearchResult(new HashMap<>(), outcome);
        TestServer.waitFor(() -> outcome.kind != null);

        assertEquals("failed", outcome.kind);
        assertEquals("1001", outcome.code);
        assertTrue(outcome.msg.contains("keywords"));
    }

    @Test
    public void noAnswerIsANetworkError() {
        // Starting and then stopping a server leaves a URL at which nothing answers.
        StubServer gone = StubServer.start(0);
        gone.stop();
        // BaseInterceptor reads this property to choose the server, so the next call goes to the
        // address that no longer answers.
        System.setProperty(BaseInterceptor.SERVER_PROPERTY, gone.getUrl());

        Outcome<BaseResponse<HomeModel>> outcome = new Outcome<>();
        MyNetwork.getInstance().getHomeModel(outcome);
        TestServer.waitFor(() -> outcome.kind != null);

        // The callback's message and the latest toast both match the tip_network_error string, and
        // the app's error flag is set.
        String text = MyApp.getInstance().getString(R.string.tip_network_error);
        assertEquals("network", outcome.kind);
        assertEquals(text, outcome.msg);
        assertTrue(MyApp.isNetworkError());
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aConnectionClosedWithoutAnAnswerIsANetworkError() throws IOException {
        // Port 0 binds any free port, with a backlog of 50, on loopback only.
        try (ServerSocket closing = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // Reads each request to its blank line and closes the connection without answering.
            Thread thread = new Thread(() -> {
                try {
                    while (true) {
                        try (Socket socket = closing.accept()) {
                            InputStream in = socket.getInputStream();
                            int ends = 0;
                            while (ends < 4) {
                                int c = in.read();
                                // Counts consecutive CR or LF characters, where any other byte
                                // resets the count and end of stream forces the exit. For a
                                // request ending in CR LF CR LF the count goes 1, 2, 3, 4 and the
                                // loop stops, so the whole header block is read before the socket
                                // closes.
                                ends = c == '\r' || c == '\n' ? ends + 1 : c < 0 ? 4 : 0;
                            }
                        }
                    }
                } catch (IOException closed) {
                    // the test is over
                }
            });
            // A daemon thread can't hold the JVM open. Closing the server socket at the end of the
            // try makes accept throw, which ends the loop.
            thread.setDaemon(true);
            thread.start();
            // The client is pointed at this socket, whose connections close without a reply.
            System.setProperty(BaseInterceptor.SERVER_PROPERTY, "http://127.0.0.1:" + closing.getLocalPort());

            Outcome<BaseResponse<HomeModel>> outcome = new Outcome<>();
            MyNetwork.getInstance().getHomeModel(outcome);
            TestServer.waitFor(() -> outcome.kind != null);
            assertEquals("network", outcome.kind);
        }
    }
}
