package cn.smssdk;

/**
 * Stand-in for the SMS code SDK's event callback (cn.smssdk.EventHandler): {@link SMSSDK} reports
 * each request's outcome to afterEvent, on a background thread.
 */
public abstract class EventHandler {

    /**
     * @param event  the request, one of the SMSSDK.EVENT_ constants
     * @param result SMSSDK.RESULT_COMPLETE or SMSSDK.RESULT_ERROR
     * @param data   the answer on success; on error a Throwable whose message is JSON with a
     *               "detail" field
     */
    public void afterEvent(int event, int result, Object data) {
    }
}
