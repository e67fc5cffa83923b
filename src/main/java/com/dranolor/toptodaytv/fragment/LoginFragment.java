/*
 * Builds the account screen in one of two layouts, chosen by whether the stored "loginSuccess"
 * preference equals "true": a login form with phone, password and a WeChat QR code, or a signed-in
 * panel with user name, avatar, membership state and logout. initView inflates the layout and
 * looks up every widget id, so widgets missing from the chosen layout stay null and later code
 * checks each one before use. initData then starts the loading spinner and creates the
 * LoginPresenterImple with this fragment as its LoginView. It also wires the click handlers and
 * focus tracking. The LoginView callbacks memberIdentity and wxQrCode fill in membership text and
 * the QR image, and they write to the same static SharedPreferencesHelper store the rest of the
 * class reads.
 */
package com.dranolor.toptodaytv.fragment;

import android.animation.Animator;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dranolor.toptodaytv.R;
import com.dranolor.toptodaytv.activity.HomeActivity;
import com.dranolor.toptodaytv.activity.PlayerActivity;
import com.dranolor.toptodaytv.base.BaseFragment;
import com.dranolor.toptodaytv.bridge.EffectNoDrawBridge;
import com.dranolor.toptodaytv.bridge.OpenEffectBridge;
import com.dranolor.toptodaytv.db.SharedPreferencesHelper;
import com.dranolor.toptodaytv.db.SongListSql;
import com.dranolor.toptodaytv.dialog.ContactDialog;
import com.dranolor.toptodaytv.fragment.presenter.imple.LoginPresenterImple;
import com.dranolor.toptodaytv.fragment.view.LoginView;
import com.dranolor.toptodaytv.service.MusicPlayerService;
import com.dranolor.toptodaytv.utils.GlideLoadUtils;
import com.dranolor.toptodaytv.utils.LogUtils;
import com.dranolor.toptodaytv.utils.SysApplication;
import com.dranolor.toptodaytv.weight.MainUpView;

public class LoginFragment extends BaseFragment implements LoginView {
    private EditText et_login_phone;
    private EditText et_login_password;
    private Button btn_login;
    private WebView webView;
    private LoginPresenterImple loginPresenterImple;
    private ImageView iv_login_wx_qrcode;
    private View view;
    private Animation animation;
    private ImageView iv_login_loading;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private MainUpView mainUpView1;
    private ImageView iv_login_successful;
    private TextView tv_user_name;
    private TextView tv_member_state;
    private TextView tv_member_date;
    private Button btn_exit_login;
    private Button btn_buy_member;
    private RelativeLayout ll_exit_login;
    private Button btn_contact_we;

    @Override
    protected View initView() {

        // The helper is built once, before the first static SharedPreferencesHelper.get call
        // below.
        if (sharedPreferencesHelper == null) {
            sharedPreferencesHelper = new SharedPreferencesHelper(homeActivity);

        }
        // With the default "", a missing key fails the equals test and selects the login form.
        String loginSuccess = (String) SharedPreferencesHelper.get("loginSuccess", "");

        if (loginSuccess.equals("true")) {
            //显示登录成功界面，显示用户信息，退出登录
            view = View.inflate(homeActivity, R.layout.login_success, null);
        } else {
            //显示登录界面，输入手机号，密码，微信登录
            view = View.inflate(homeActivity, R.layout.fragment_login, null);
        }
        // Both layouts go through the same lookups, and findViewById returns null for an id absent
        // from the inflated layout; the null tests throughout the class rely on that.
        et_login_phone = view.findViewById(R.id.et_login_phone);
        et_login_password = view.findViewById(R.id.et_login_password);
        btn_login = view.findViewById(R.id.btn_login);
        webView = view.findViewById(R.id.webView);
        iv_login_wx_qrcode = view.findViewById(R.id.iv_login_wx_qrcode);
        mainUpView1 = view.findViewById(R.id.mainUpView1);
        iv_login_successful = view.findViewById(R.id.iv_login_successful);
        tv_user_name = view.findViewById(R.id.tv_user_name);
        tv_member_state = view.findViewById(R.id.tv_member_state);
        tv_member_date = view.findViewById(R.id.tv_member_date);
        btn_exit_login = view.findViewById(R.id.btn_exit_login);
        btn_buy_member = view.findViewById(R.id.btn_buy_member);
        ll_exit_login = view.findViewById(R.id.ll_exit_login);
        iv_login_loading = view.findViewById(R.id.iv_login_loading);
        btn_contact_we = view.findViewById(R.id.btn_contact_we);

        // A non-null phone field marks the login form. Each branch passes its own highlight
        // padding resources. initMoveShow must follow initMoveBridge because it attaches its
        // listener to the mEffectNoDrawBridge created there.
        if (et_login_phone != null) {
            et_login_phone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            et_login_phone.setImeOptions(EditorInfo.IME_ACTION_DONE);
            initMoveBridge(R.dimen.w_18, R.dimen.w_7, R.dimen.w_11, R.dimen.w_6);
            initMoveShow();

        } else {
            initMoveBridge(R.dimen.w_16, R.dimen.w_3, R.dimen.w_11, R.dimen.w_4);
            initMoveShow();
        }
        return view;
    }


    @Override
    public void initData() {
        // The Animation is kept in a field so that wxQrCode can cancel it once the QR image
        // arrives.
        if (iv_login_loading != null) {
            if (animation == null) {
                animation = AnimationUtils.loadAnimation(homeActivity, R.anim.net_loading_animation);

            }
            iv_login_loading.setVisibility(View.VISIBLE);
            iv_login_loading.startAnimation(animation);
        }
        // The presenter must exist before initUI, which may call gainMemberInfo on it, and before
        // any click reaches phoneLogin.
        loginPresenterImple = new LoginPresenterImple(this);
        // The WeChat login flow starts only when the layout contains a WebView.
        if (webView != null) {
            loginPresenterImple.wxLogin(homeActivity, webView);
        }


        initUI();
        onClick();
        // On the signed-in panel, focus tracking hooks onto the exit button's view tree. On the
        // login form the phone field also takes initial focus, in touch mode as well.
        if (btn_exit_login != null) {
            initFocus(btn_exit_login);
        } else if (btn_login != null) {
            initFocus(btn_login);
            et_login_phone.requestFocus();
            et_login_phone.requestFocusFromTouch();

        }
        if (btn_contact_we != null) {
            btn_contact_we.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContactDialog contactDialog = new ContactDialog(homeActivity,0);
                    contactDialog.show();
                }
            });
        }

    }

    /**
     * Registers a global focus listener on the button's ViewTreeObserver, so it fires for focus
     * changes anywhere in that view tree, not only on the button. Focus moving to a non-EditText
     * view puts the MainUpView highlight on it at 1.2 scale and raises it above its siblings.
     * Focus moving into an EditText, or lost entirely, removes the highlight from the old view and
     * calls setVisibleWidget(true) on the bridge.
     */
    private void initFocus(Button button) {
        ViewTreeObserver viewTreeObserver = button.getViewTreeObserver();
        viewTreeObserver.addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                if (newFocus != null && !(newFocus instanceof EditText)) {
                    mNewFocus = newFocus;
                    mOldView = oldFocus;
                    mainUpView1.setFocusView(newFocus, oldFocus, 1.2f);
                    newFocus.bringToFront();
                } else {
                    mNewFocus = null;
                    mOldView = null;
                    mainUpView1.setUnFocusView(oldFocus);
                    mEffectNoDrawBridge.setVisibleWidget(true);
                }
            }
        });
    }

    /**
     * Reads the cached profile. The value stored under "token" is held as timestamp and passed to
     * gainMemberInfo. All four keys default to "", so the null tests on img_url and user_name
     * pass. The real gate is whether the signed-in widgets exist.
     */
    private void initUI() {
        String timestamp = (String) SharedPreferencesHelper.get("token", "");
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String user_name = (String) SharedPreferencesHelper.get("nickname", "");
        String img_url = (String) SharedPreferencesHelper.get("headimgurl", "");


        if (img_url != null && user_name != null && iv_login_successful != null && tv_user_name != null && ll_exit_login != null) {
            // The avatar is loaded twice: once into iv_login_successful with the logo as
            // placeholder, and once as a Drawable that becomes ll_exit_login's background.
            GlideLoadUtils.getInstance().glideLoad(homeActivity, img_url, iv_login_successful, R.drawable.logo);

            tv_user_name.setText(user_name);
            //设置背景图
            SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    ll_exit_login.setBackground(resource);

                }
            };
            GlideLoadUtils.getInstance().glideLoad(homeActivity, img_url, simpleTarget);

        }

        //如果有TOKEN,查询会员状态
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(timestamp)) {
            loginPresenterImple.gainMemberInfo(userId, timestamp, homeActivity);
        }


    }

    private void onClick() {
        if (btn_login != null) {
            btn_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    phoneLogin();
                }
            });
        }
        // The logout handler runs in a fixed order. It clears the session keys, closes
        // PlayerActivity, finishes this activity and stops MusicPlayerService. It then empties the
        // song table and launches a fresh HomeActivity.
        if (btn_exit_login != null) {
            btn_exit_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //退出登录,
                    String userPhone = (String) SharedPreferencesHelper.get("userPhone", "");
                    if (et_login_phone != null) {
                        et_login_phone.setText(userPhone);
                    }
                    // "userPhone" is not among the removed keys, so the phone number survives
                    // logout.
                    SharedPreferencesHelper.remove("token");
                    SharedPreferencesHelper.remove("loginSuccess");
                    SharedPreferencesHelper.remove("user_identity");
                    SharedPreferencesHelper.remove("userId");
                    SharedPreferencesHelper.remove("sex");
                    SharedPreferencesHelper.remove("headimgurl");
                    SharedPreferencesHelper.remove("country");
                    SharedPreferencesHelper.remove("city");
                    SharedPreferencesHelper.remove("birthday");
                    SharedPreferencesHelper.remove("nickname");
                    SharedPreferencesHelper.remove("user_identity_expiredays_str");
                    SharedPreferencesHelper.remove("ucid");

                    //退出登录跳转到首页
                    SysApplication.finishSingleActivityByClass(PlayerActivity.class);
                    homeActivity.finish();
                    homeActivity.stopService(new Intent(homeActivity, MusicPlayerService.class));

                    //删除存储的歌单
                    SongListSql songListSql = new SongListSql(homeActivity);
                    // Deletes every row of the song table. The saved "index" and "current" keys
                    // are dropped with it, so no playlist position is left behind.
                    SQLiteDatabase database = songListSql.getReadableDatabase();
                    database.execSQL("delete from song");
                    database.close();
                    SharedPreferencesHelper.remove("index");
                    SharedPreferencesHelper.remove("current");


                    // The extra main=login is passed to the new HomeActivity, just as the buy
                    // button passes main=member.
                    Intent intent = new Intent(homeActivity, HomeActivity.class);
                    intent.putExtra("main", "login");
                    startActivity(intent);
                }
            });
        }
    }

    private void phoneLogin() {
        loginPresenterImple.phoneLogin(homeActivity, et_login_phone, et_login_password, homeActivity);
    }

    /**
     * Both expiry inputs are stored under the single key "user_identity_expiredays_str", with the
     * text value taking priority over the stamp.
     */
    @Override
    public void memberIdentity(int user_identity, String user_identity_expiredays_str, String user_identity_expiredays_stamp) {
        LogUtils.d("  " + user_identity + "  user_identity_expiredays_str:  " + user_identity_expiredays_str + "  user_identity_expiredays_stamp:" + user_identity_expiredays_stamp);
        if (!TextUtils.isEmpty(user_identity_expiredays_str)) {
            SharedPreferencesHelper.put("user_identity_expiredays_str", "" + user_identity_expiredays_str);
        } else if (!TextUtils.isEmpty(user_identity_expiredays_stamp)) {
            SharedPreferencesHelper.put("user_identity_expiredays_str", "" + user_identity_expiredays_stamp);
        }
        // Identity 1, 2 and 3 all show the purchased text and 0 shows not purchased; any other
        // value leaves the state text unchanged. For example, (2, "", "S") shows purchased, makes
        // the date row visible with "S" and stores "S".
        if (tv_member_date != null && tv_member_state != null) {
            if (user_identity == 3) {
                if (tv_member_state != null) {
                    tv_member_state.setText("会员状态:已购买会员");
                }
            } else if (user_identity == 2) {
                if (tv_member_state != null) {
                    tv_member_state.setText("会员状态:已购买会员");
                }
            } else if (user_identity == 1) {
                if (tv_member_state != null) {
                    tv_member_state.setText("会员状态:已购买会员");
                }
            } else if (user_identity == 0) {
                if (tv_member_state != null) {
                    tv_member_state.setText("会员状态:未购买会员");
                }
            }
            if (tv_member_date != null) {
                if (!TextUtils.isEmpty(user_identity_expiredays_str)) {
                    tv_member_date.setVisibility(View.VISIBLE);
                    tv_member_date.setText("会员期限:" + user_identity_expiredays_str);
                    SharedPreferencesHelper.put("user_identity_expiredays_str", "" + user_identity_expiredays_str);
                } else if (!TextUtils.isEmpty(user_identity_expiredays_stamp)) {
                    tv_member_date.setVisibility(View.VISIBLE);
                    tv_member_date.setText("会员期限：" + user_identity_expiredays_stamp);
                    SharedPreferencesHelper.put("user_identity_expiredays_str", "" + user_identity_expiredays_stamp);
                } else {
                    // With no expiry at all, the date row is hidden, and setTop(30) moves the
                    // state view's top edge to 30 pixels within its parent.
                    tv_member_date.setVisibility(View.GONE);
                    tv_member_state.setTop(30);
                }
            }

        }
        // Stored on every call, whichever layout is showing.
        SharedPreferencesHelper.put("user_identity", "" + user_identity);
        // The buy button gets its listener only here, so it responds only after a membership reply
        // has arrived. It finishes the activity and relaunches HomeActivity with main=member.
        if (btn_buy_member != null) {
            btn_buy_member.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    homeActivity.finish();
                    Intent intent = new Intent(homeActivity, HomeActivity.class);
                    intent.putExtra("main","member");
                    startActivity(intent);
                }
            });
        }

    }

    @Override
    public void wxQrCode(final String imgUrl) {
        // Empty URLs are ignored. The work is posted with runOnUiThread, so this callback may be
        // invoked from a non-UI thread. It stops the spinner before loading the QR image.
        if (!TextUtils.isEmpty(imgUrl)) {
            homeActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (iv_login_wx_qrcode != null) {
                        iv_login_loading.clearAnimation();
                        animation.cancel();
                        GlideLoadUtils.getInstance().glideLoad(homeActivity, imgUrl, iv_login_wx_qrcode, 0);//加载网络图片
                    }
                }
            });
        }
    }

    /**
     * Shared with initFocus, which keeps the last focused pair here and resets both to null when
     * focus enters an EditText.
     */
    EffectNoDrawBridge mEffectNoDrawBridge;
    View mNewFocus, mOldView;

    /**
     * Attaches a new highlight bridge to mainUpView1 with white_light_10 as its frame.
     * getDimension already returns pixels, and each side is then multiplied by density; for
     * example, a 10 px dimension at density 2.0 gives 20. The RectF arguments are left, top, right
     * and bottom padding.
     */
    private void initMoveBridge(int l, int t, int r, int b) {
        float density = getResources().getDisplayMetrics().density;
        mEffectNoDrawBridge = new EffectNoDrawBridge();
        mainUpView1.setEffectBridge(mEffectNoDrawBridge);
        mEffectNoDrawBridge.setUpRectResource(R.drawable.white_light_10);
        RectF rectF = new RectF(getDimension(l)* density
                , getDimension(t)* density
                ,getDimension( r)* density
                , getDimension(b)* density);
        mEffectNoDrawBridge.setDrawUpRectPadding(rectF);

    }

    private float getDimension(int id) {
        return  getResources().getDimension(id);
    }

    /**
     * Calls setVisibleWidget(true) when a move animation starts. At the end it calls
     * setVisibleWidget(false), but only if the bridge is this fragment's own and the target view
     * still holds focus.
     */
    private void initMoveShow() {
        mEffectNoDrawBridge.setOnAnimatorListener(new OpenEffectBridge.NewAnimatorListener() {
            @Override
            public void onAnimationStart(OpenEffectBridge bridge, View view, Animator animation) {
                bridge.setVisibleWidget(true);
            }

            @Override
            public void onAnimationEnd(OpenEffectBridge bridge, View view, Animator animation) {
                if (bridge == mEffectNoDrawBridge && view.hasFocus()) {
                    bridge.setVisibleWidget(false);
                }
            }
        });

    }

}
