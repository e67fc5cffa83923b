/*
 * Shows the login and membership prompts for the audio details screen and offers a static
 * connectivity check. Both dialog methods build the dialog, show it, and then attach a listener.
 * Confirming starts HomeActivity with a "main" extra that names the requested page. Cancelling
 * dismisses the dialog.
 */
package com.dranolor.toptodaytv.activity.model.imple;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dranolor.toptodaytv.activity.HomeActivity;
import com.dranolor.toptodaytv.activity.model.AudioDetailsModel;
import com.dranolor.toptodaytv.activity.presenter.AudioDetailsPresenter;
import com.dranolor.toptodaytv.dialog.LoginDialog;
import com.dranolor.toptodaytv.dialog.MemberDialog;

public class AudioDetailsModelImple implements AudioDetailsModel {
    private final AudioDetailsPresenter audioDetailsPresenter;

    public AudioDetailsModelImple(AudioDetailsPresenter audioDetailsPresenter) {
        this.audioDetailsPresenter = audioDetailsPresenter;
    }


    @Override
    public void loginDialog(Context context) {
        LoginDialog loginDialog = new LoginDialog(context, 0);
        loginDialog.show();
        // The listener is attached after show(). Confirming does not dismiss the dialog; it only
        // starts HomeActivity with main=login. Cancel is the only path that closes it here.
        loginDialog.setOnButtonClickListener(new LoginDialog.OnDialogButtonClickListener() {
            @Override
            public void okButtonClick() {
                Intent intent = new Intent(context, HomeActivity.class);
                intent.putExtra("main", "login");
                context.startActivity(intent);
            }

            @Override
            public void cancelButtonClick() {
                loginDialog.dismiss();
            }
        });
    }


    @Override
    public void memberDialog(Context context) {
        // Same flow as loginDialog, except the extra value passed to HomeActivity is member.
        MemberDialog memberDialog = new MemberDialog(context, 0);
        memberDialog.show();
        memberDialog.setOnButtonClickListener(new MemberDialog.OnDialogButtonClickListener() {
            @Override
            public void okButtonClick() {
                Intent memberIntent = new Intent(context, HomeActivity.class);
                memberIntent.putExtra("main", "member");
                context.startActivity(memberIntent);
            }

            @Override
            public void cancelButtonClick() {
                memberDialog.dismiss();
            }
        });
    }

    /**
     * Returns true as soon as getActiveNetworkInfo returns any object; that object's connected
     * state is not consulted. A null context, or no active network, gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return true;
            }
        }
        return false;
    }
}
