/*
 * Base activity of the chat screens. onCreate stores the activity in mContext and initialises the
 * chat helper with the application context before any subclass code runs. parseResource dispatches
 * a view-model Resource by its status to one of three callback methods, showing the error message
 * as a toast first unless the callback sets hideErrorMsg.
 */
package com.garderio.anxinzhuang.easeui.section.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.garderio.anxinzhuang.easeui.base.DemoHelper;
import com.garderio.anxinzhuang.easeui.common.interfaceOrImplement.OnResourceParseCallback;
import com.garderio.anxinzhuang.easeui.common.net.Resource;
import com.garderio.anxinzhuang.easeui.common.utils.ToastUtils;

/** Base of the chat screens: sets up the chat layer, and turns view-model Resources into callbacks. */
public class BaseActivity extends AppCompatActivity {
    protected BaseActivity mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // This runs in the onCreate of every chat activity, so it is called once for each screen
        // opened, not once per process.
        DemoHelper.getInstance().init(getApplicationContext());
    }

    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    /** Success: onSuccess(data). Error: toast (unless the callback hides it), then onError. Loading: onLoading. */
    public <T> void parseResource(Resource<T> response, OnResourceParseCallback<T> callback) {
        // A null response or null callback is dropped silently, and nothing is reported.
        if (response == null || callback == null) {
            return;
        }
        switch (response.status) {
            case SUCCESS:
                callback.onSuccess(response.data);
                break;
            case ERROR:
                if (!callback.hideErrorMsg) {
                    showToast(response.getMessage());
                }
                callback.onError(response.errorCode, response.getMessage());
                break;
            // Every status other than SUCCESS and ERROR goes to onLoading, together with whatever
            // data the resource carries.
            default:
                callback.onLoading(response.data);
                break;
        }
    }
}
