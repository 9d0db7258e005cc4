// Stand-in for com.facebook.share.widget.ShareDialog (Facebook SDK share). Showing it starts the
// Facebook share activity (action com.facebook.SHARE, the link in the data) for a result, which a test
// hands back: RESULT_OK with the extra "post_id" is a shared post, RESULT_OK with "error" a failure,
// anything else a cancelled share.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    public static final String ACTION_SHARE = "com.facebook.SHARE";

    private final Activity activity;
    private final Fragment fragment;

    public ShareDialog(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public ShareDialog(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Sharer.Result> callback) {
        ((CallbackManager.Impl) callbackManager).registerCallback(CallbackManager.RequestCodes.SHARE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("error") != null) {
                callback.onError(new FacebookException(data.getStringExtra("error")));
            } else if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("post_id") != null) {
                callback.onSuccess(new Sharer.Result(data.getStringExtra("post_id")));
            } else {
                callback.onCancel();
            }
            return true;
        });
    }

    /**
     * The mode is ignored, while the SDK uses it to pick the native, web or feed dialog.
     */
    public void show(ShareLinkContent content, Mode mode) {
        Intent intent = new Intent(ACTION_SHARE, content.getContentUrl());
        if (fragment != null) {
            fragment.startActivityForResult(intent, CallbackManager.RequestCodes.SHARE);
        } else {
            activity.startActivityForResult(intent, CallbackManager.RequestCodes.SHARE);
        }
    }

    public enum Mode {
        AUTOMATIC,
        NATIVE,
        WEB,
        FEED
    }
}
