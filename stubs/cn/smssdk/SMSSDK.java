package cn.smssdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the SMS code SDK (cn.smssdk.SMSSDK). No text message is sent: a code request
 * answers as the service would, to every registered handler on a background thread, with
 * RESULT_COMPLETE for a phone number of 11 digits, else RESULT_ERROR with a Throwable whose
 * message is JSON holding the reason in "detail".
 */
public class SMSSDK {

    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    public static final int EVENT_GET_SUPPORTED_COUNTRIES = 1;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    private static final List<EventHandler> sHandlers = new ArrayList<>();

    private SMSSDK() {
    }

    public static void registerEventHandler(EventHandler handler) {
        synchronized (sHandlers) {
            sHandlers.add(handler);
        }
    }

    public static void unregisterAllEventHandler() {
        synchronized (sHandlers) {
            sHandlers.clear();
        }
    }

    /**
     * Asks for a code for the phone number in the country (calling code, e.g. "86").
     */
    public static void getVerificationCode(String country, final String phone) {
        final List<EventHandler> handlers;
        synchronized (sHandlers) {
            handlers = new ArrayList<>(sHandlers);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The country is ignored and no code is sent here, unlike the real SDK, which asks
                // its service to text one.
                boolean valid = phone != null && phone.matches("\\d{11}");
                for (EventHandler handler : handlers) {
                    if (valid) {
                        handler.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, Boolean.TRUE);
                    } else {
                        handler.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR,
                                new Throwable("{\"detail\":\"手机号码格式错误\"}"));
                    }
                }
            }
        }, "SMSSDK").start();
    }
}
