/*
 * Turns Retrofit results into three outcomes for subclasses. onSucceed runs when the body's code
 * is "0", onFailed receives the server's message and code otherwise, and onNetworkError runs when
 * no body arrives or the call fails. Each outcome also updates the app's shared network-error
 * flag, and the network case shows a toast before notifying the subclass.
 */
package com.peltadex.wuyuan.network;

import com.peltadex.wuyuan.MyApp;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.MyToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResponseCallBack<T extends BaseResponse> implements Callback<T> {
    private final static String RESPONSE_OK = "0";

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Retrofit leaves the body null for non-2xx responses, so an HTTP error status is handled
        // the same way as a lost connection.
        if (null != response.body()) {
            MyApp.getInstance().setIsNetworkError(false);
            if (RESPONSE_OK.equals(response.body().getCode())) {
                onSucceed(response);
            } else {
                onFailed(response.body().getMsg(), response.body().getCode());
            }
        } else {
            setErrorStatus();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Every failure ends as a network error; a runtime error is printed first.
        if (t instanceof RuntimeException) {
            try {
                throw t;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        setErrorStatus();
    }

    private void setErrorStatus() {
        MyApp.getInstance().setIsNetworkError(true);
        MyToast.showToast(MyApp.getInstance(), MyApp.getInstance().getString(R.string.tip_network_error));
        onNetworkError(MyApp.getInstance().getString(R.string.tip_network_error));
    }


    public abstract void onSucceed(Response<T> response);

    public abstract void onFailed(String msg, String code);

    public abstract void onNetworkError(String errMsg);
}
