/*
 * Model behind the login screen, with three operations. wxLogin loads the WeChat QR page into a
 * WebView, and once the page finishes, injected JavaScript passes the QR image's src back to the
 * presenter. phoneLogin checks the typed phone and password, then calls the server off the main
 * thread and handles the answer on it. On success it stores the session and profile through
 * SharedPreferencesHelper and moves to HomeActivity; an unknown number opens RegisterDialog, and
 * any other failure shows a toast. memberState fetches the user's level and forwards three of its
 * fields; each subscription's Disposable is registered with RxManager.
 */
package com.dranolor.toptodaytv.fragment.model.imple;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.dranolor.toptodaytv.activity.HomeActivity;
import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.bean.UserData;
import com.dranolor.toptodaytv.bean.UserLevel;
import com.dranolor.toptodaytv.db.SharedPreferencesHelper;
import com.dranolor.toptodaytv.dialog.RegisterDialog;
import com.dranolor.toptodaytv.fragment.model.LoginModel;
import com.dranolor.toptodaytv.fragment.presenter.LoginPresenter;
import com.dranolor.toptodaytv.network.RequestNewApi;
import com.dranolor.toptodaytv.network.RequestService;
import com.dranolor.toptodaytv.utils.ToastUtils;
import com.dranolor.toptodaytv.utils.manager.RxManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Phone login, the WeChat QR page and the member state. A successful login is the one place the
 * account preferences are written.
 */
public class LoginModelImple implements LoginModel {
    /**
     * The server's code for a phone number it does not know.
     */
    private static final int CODE_NOT_REGISTERED = 404;

    /**
     * The presenter comes with each call that reports back, so none is kept here.
     */
    public LoginModelImple(LoginPresenter loginPresenter) {
    }

    /**
     * JavaScript is enabled and an object named js_obj is exposed to the page, so the script
     * injected on page finish can call back into Java with the QR image source.
     */
    @Override
    public void wxLogin(Activity activity, WebView static_web_view, final LoginPresenter loginPresenter) {
        static_web_view.getSettings().setJavaScriptEnabled(true);
        static_web_view.addJavascriptInterface(new Object() {
            // The annotation is what makes getImage visible to page scripts on API 17 and later;
            // the WebView calls it on a background thread, not the main thread.
            @JavascriptInterface
            public void getImage(String src) {
                loginPresenter.wxQrCode(src);
            }
        }, "js_obj");
        // The client is set before loadUrl, so onPageFinished fires for this page.
        static_web_view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs on every finished page load. It reads the src of the element with id qrcode
                // and hands it to getImage; if the page has no such element, the script fails
                // inside the page and wxQrCode is not called.
                view.loadUrl("javascript:window.js_obj.getImage(document.getElementById('qrcode').src);");
            }
        });
        static_web_view.loadUrl(RequestNewApi.LOGIN_BASE_URL + "user/wxQrLogin");
    }

    /**
     * Either field left empty stops the call with a toast. Otherwise one login request is sent,
     * and its answer decides between going home, offering registration, or showing the server's
     * message.
     */
    @Override
    public void phoneLogin(final Context context, EditText et_phone, EditText et_pwd, final Activity activity) {
        // Both inputs are trimmed, so a field holding only spaces counts as empty. phone is final
        // because the success callback stores it.
        final String phone = et_phone.getText().toString().trim();
        String password = et_pwd.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            ToastUtils.showShortToast(context, "请输入手机号和密码!");
            return;
        }
        // A new service instance is built for each login attempt.
        RequestService requestService = new RequestNewApi().getRequestService();
        requestService.phoneUserLogin_V2(phone, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseWrap<UserData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        RxManager.getManager().add(d);
                    }

                    @Override
                    public void onNext(ResponseWrap<UserData> userDataResponseWrap) {
                        // Success needs both isOk and non-null data, so an ok wrap with no user
                        // falls through to the code checks.
                        UserData user = userDataResponseWrap.getData();
                        if (userDataResponseWrap.isOk() && user != null) {
                            // loginSuccess is stored as the string "true", not a boolean, so
                            // readers have to compare strings.
                            SharedPreferencesHelper.put("loginSuccess", "true");
                            SharedPreferencesHelper.put("token", user.getToken());
                            SharedPreferencesHelper.put("userId", user.getUser_id());
                            SharedPreferencesHelper.put("ucid", user.getUcid());
                            SharedPreferencesHelper.put("nickname", user.getNick_name());
                            SharedPreferencesHelper.put("headimgurl", user.getHeader_url());
                            SharedPreferencesHelper.put("sex", user.getSex());
                            SharedPreferencesHelper.put("country", user.getCountry());
                            SharedPreferencesHelper.put("city", user.getCity());
                            SharedPreferencesHelper.put("birthday", user.getBirthday());
                            // The phone number stored here comes from the typed input, not from
                            // the server's answer.
                            SharedPreferencesHelper.put("userPhone", phone);
                            // The login activity is finished before HomeActivity is started, and
                            // the extra "main" set to "login" marks how HomeActivity was reached.
                            activity.finish();
                            Intent intent = new Intent(activity, HomeActivity.class);
                            intent.putExtra("main", "login");
                            activity.startActivity(intent);
                        } else if (userDataResponseWrap.getCode() == CODE_NOT_REGISTERED) {
                            // A CODE_NOT_REGISTERED answer opens RegisterDialog with theme 0. Its
                            // listener is attached after show(), and the only callback handled
                            // here dismisses the dialog.
                            final RegisterDialog registerDialog = new RegisterDialog(activity, 0);
                            registerDialog.show();
                            registerDialog.setOnButtonClickListener(new RegisterDialog.OnDialogButtonClickListener() {
                                @Override
                                public void cancelButtonClick() {
                                    registerDialog.dismiss();
                                }
                            });
                        } else {
                            // Any other answer shows the server's description text as the toast.
                            ToastUtils.showShortToast(context, userDataResponseWrap.getDes());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error the stream signals ends here with the same network message,
                        // whatever the cause.
                        ToastUtils.showShortToast(context, "登录失败,请检查网络!");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * getUserType_V2 takes the token first and userId second. When the answer has data, its
     * identity, the expiry text and the expiry stamp go to loginPresenter.memberState; otherwise
     * nothing is reported.
     */
    @Override
    public void memberState(String userId, String token, final LoginPresenter loginPresenter, Activity activity) {
        RequestService requestService = new RequestNewApi().getRequestService();
        requestService.getUserType_V2(token, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseWrap<UserLevel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        RxManager.getManager().add(d);
                    }

                    @Override
                    public void onNext(ResponseWrap<UserLevel> userLevelResponseWrap) {
                        UserLevel level = userLevelResponseWrap.getData();
                        if (level != null) {
                            loginPresenter.memberState(level.user_identity, level.user_identity_expiredays_str,
                                    level.user_identity_expiredays_stamp);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
