/*
 * Shows the details of one audio item picked from a list passed in the launching Intent, and
 * routes the two buttons to playback, member purchase, or a login or member dialog based on stored
 * login state. onCreate binds the views and then runs three steps in a fixed order. initView reads
 * preferences and Intent extras and fills the labels. initMoveBridge installs the
 * EffectNoDrawBridge, which must come before firstFocus because the focus listener's else branch
 * calls that bridge. The global focus listener moves the MainUpView highlight frame onto each
 * newly focused view. onStart re-reads the login preferences so that onViewClicked sees changes
 * made in other screens.
 */
package com.dranolor.toptodaytv.activity;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dranolor.toptodaytv.R;
import com.dranolor.toptodaytv.activity.model.imple.AudioDetailsModelImple;
import com.dranolor.toptodaytv.activity.presenter.imple.AudioDetailsPresenterImple;
import com.dranolor.toptodaytv.activity.view.AudioDetailsView;
import com.dranolor.toptodaytv.adapter.BookViewPagerAdapter;
import com.dranolor.toptodaytv.base.BaseActivity;
import com.dranolor.toptodaytv.bean.AudioInfo;
import com.dranolor.toptodaytv.bridge.EffectNoDrawBridge;
import com.dranolor.toptodaytv.bridge.OpenEffectBridge;
import com.dranolor.toptodaytv.db.SharedPreferencesHelper;
import com.dranolor.toptodaytv.utils.LogUtils;
import com.dranolor.toptodaytv.utils.SysApplication;
import com.dranolor.toptodaytv.utils.ToastUtils;
import com.dranolor.toptodaytv.weight.MainUpView;
import com.dranolor.toptodaytv.weight.TextViewWithTTF;

import java.util.ArrayList;

public class AudioDetailsActivity extends BaseActivity<AudioDetailsPresenterImple, AudioDetailsModelImple> implements AudioDetailsView {

    @BindView(R.id.iv_audiao_details_image)
    ImageView ivAudiaoDetailsImage;
    @BindView(R.id.tv_audio_details_bookname)
    TextView tvAudioDetailsBookname;
    @BindView(R.id.tv_details_time)
    TextView tvDetailsTime;
    @BindView(R.id.tv_details_price)
    TextView tvDetailsPrice;
    @BindView(R.id.tv_audio_details_title)
    TextView tvAudioDetailsTitle;
    @BindView(R.id.btn_details_audition)
    Button btnDetailsAudition;
    @BindView(R.id.btn_details_buy_member)
    Button btnDetailsBuyMember;
    @BindView(R.id.mainUpView1)
    MainUpView mainUpView1;
    /**
     * Type is never read in this class.
     */
    private BookViewPagerAdapter bookViewPagerAdapter;
    private int type = 0;
    private String id;
    private ArrayList<AudioInfo> audioInfo;
    private String position;
    private String user_identity;
    private String loginSuccess;
    /**
     * The helper is created in initView before its static get calls are used.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String token;
    private AudioDetailsPresenterImple audioDetailsPresenterImple;
    View mNewFocus;
    View mOldView;
    View mOldFocus;

    OpenEffectBridge mOpenEffectBridge;
    EffectNoDrawBridge mEffectNoDrawBridge;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_details);
        ButterKnife.bind(this);
        // The contains check keeps a recreated instance from being registered twice, and onDestroy
        // removes the entry again.
        if (!SysApplication.activityList.contains(this)) {
            SysApplication.addActivity(this);
        }
        initView();
        initMoveBridge();
        firstFocus();
        // The audition button gets focus first, so the focus listener places the frame on it
        // before any key is pressed.
        if (null != mEffectNoDrawBridge) {
            //开始前，获取焦点
            btnDetailsAudition.requestFocusFromTouch();
            //注册监听
            mEffectNoDrawBridge.setOnAnimatorListener(new OpenEffectBridge.NewAnimatorListener() {
                @Override
                public void onAnimationStart(OpenEffectBridge bridge, View newFocusView, Animator animation) {
                    bridge.setVisibleWidget(true);//显示边框
                }

                @Override
                public void onAnimationEnd(OpenEffectBridge bridge, View newFocusView, Animator animation) {
                    // Only the installed no-draw bridge is affected, and only while the view it
                    // animated to still holds focus when the animation ends.
                    if (bridge == mEffectNoDrawBridge) {
                        if (newFocusView.hasFocus()) {
                            bridge.setVisibleWidget(false);
                        }
                    }
                }
            });
        }

    }

    private void firstFocus() {
        btnDetailsAudition.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                // A null new focus (focus left the window) and a TextViewWithTTF are handled
                // alike: the frame is removed from the old view and the bridge's visible flag is
                // set true.
                if (newFocus != null && !(newFocus instanceof TextViewWithTTF)) {
                    mNewFocus = newFocus;
                    mOldView = oldFocus;
                    // The focused view is framed at a scale of 1.2 and raised above its siblings
                    // so the enlarged view is not covered.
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


    private void initView() {
        // Because of the null check, a second call keeps the existing helper instance.
        if (sharedPreferencesHelper == null) {
            sharedPreferencesHelper = new SharedPreferencesHelper(this);
        }
        token = (String) SharedPreferencesHelper.get("token", "");
        loginSuccess = (String) SharedPreferencesHelper.get("loginSuccess", "");
        user_identity = (String) SharedPreferencesHelper.get("user_identity", "");
        // Position arrives as a string and is parsed on every use. It must be a decimal index
        // inside the list, or parseInt or get throws.
        audioInfo = this.getIntent().getParcelableArrayListExtra("audioInfo");
        position = getIntent().getStringExtra("position");
        // The presenter created here shows the dialogs in onViewClicked and is detached in
        // onDestroy.
        audioDetailsPresenterImple = new AudioDetailsPresenterImple(this);
        LogUtils.d(audioInfo + "  " + position + "    ");
        if (audioInfo != null) {
            // The name is split at the first "|" into a book name and a title. For example,
            // "Book|Ch 1" gives book "Book" and title "Ch 1". Only this branch prefixes the book
            // name and the time label with a space.
            if (audioInfo.get(Integer.parseInt(position)).getName().contains("|")) {
                String bookname = audioInfo.get(Integer.parseInt(position)).getName().substring(0, audioInfo.get(Integer.parseInt(position)).getName().indexOf("|"));
                String title = audioInfo.get(Integer.parseInt(position)).getName().substring(audioInfo.get(Integer.parseInt(position)).getName().indexOf("|") + 1, audioInfo.get(Integer.parseInt(position)).getName().length());

                tvAudioDetailsBookname.setText(" " + bookname);
                tvAudioDetailsTitle.setText(title);

                // The duration string must be numeric. It is shown as minutes:seconds without zero
                // padding, so 125 becomes "2:5".
                Integer audioTime = Integer.parseInt(audioInfo.get(Integer.parseInt(position)).getAudioTime());
                Log.d("xyn", "initView: " + audioTime);
                tvDetailsTime.setText(" 音频时长: " + audioTime / 60 + ":" + audioTime % 60);
            } else if (audioInfo.get(Integer.parseInt(position)).getName().contains("？")) {
                String bookname = audioInfo.get(Integer.parseInt(position)).getName().substring(0, audioInfo.get(Integer.parseInt(position)).getName().indexOf("？"));
                String title = audioInfo.get(Integer.parseInt(position)).getName().substring(audioInfo.get(Integer.parseInt(position)).getName().indexOf("？") + 1, audioInfo.get(Integer.parseInt(position)).getName().length());
                tvAudioDetailsBookname.setText(bookname);
                tvAudioDetailsTitle.setText(title);
                Integer audioTime = Integer.parseInt(audioInfo.get(Integer.parseInt(position)).getAudioTime());
                Log.d("xyn", "initView: " + audioTime);
                tvDetailsTime.setText("音频时长: " + audioTime / 60 + ":" + audioTime % 60);
            } else {
                // A name with neither separator is shown whole as the book name, and the title
                // view is hidden.
                tvAudioDetailsBookname.setText(audioInfo.get(Integer.parseInt(position)).getName());
                tvAudioDetailsTitle.setVisibility(View.GONE);
                Integer audioTime = Integer.parseInt(audioInfo.get(Integer.parseInt(position)).getAudioTime());
                Log.d("xyn", "initView: " + audioTime);
                tvDetailsTime.setText("音频时长: " + audioTime / 60 + ":" + audioTime % 60);
            }
            // The image is requested only when a URL is present, so a null URL leaves the layout's
            // default image.
            if (audioInfo.get(Integer.parseInt(position)).getImgUrl() != null) {
                Glide.with(this)
                        .load(audioInfo.get(Integer.parseInt(position)).getImgUrl())
                        .into(ivAudiaoDetailsImage);
            }


        }


    }

    @OnClick({R.id.btn_details_audition, R.id.btn_details_buy_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_details_audition:
                // The login flag is stored as the string "true", and a user_identity of "0" is
                // treated as a non-member.
                if (loginSuccess.equals("true")) {
                    if (user_identity.equals("0")) {
                        audioDetailsPresenterImple.memberDialog(true, this);
                    } else {
                        // Members go to the player with the same list and position string, and
                        // this screen is finished, so Back does not return here.
                        Intent intent = new Intent(this, PlayerActivity.class);
                        intent.putParcelableArrayListExtra("audioInfo", audioInfo);
                        intent.putExtra("position", position);
                        startActivity(intent);
                        this.finish();
                    }
                } else {
                    audioDetailsPresenterImple.loginDialog(true, this);
                }
                break;
            case R.id.btn_details_buy_member:
                if (loginSuccess.equals("true")) {
                    if (user_identity.equals("0")) {
                        // Non-members open HomeActivity with the extra main=member. This screen
                        // stays on the back stack, and onStart refreshes the state when it
                        // returns.
                        Intent intent = new Intent(this, HomeActivity.class);
                        intent.putExtra("main", "member");
                        startActivity(intent);
                    } else {
                        // A logged-in user whose identity is not "0" only gets a toast.
                        ToastUtils.showShortToast(this, "您已经是会员了！");
                    }
                } else {
                    audioDetailsPresenterImple.loginDialog(true, this);
                }
                break;
        }
    }

    private void initMoveBridge() {
        final float density = getResources().getDisplayMetrics().density;
        // This looks up the same view ButterKnife already bound. The frame's previous bridge is
        // kept in mOpenEffectBridge before it is replaced.
        mainUpView1 = findViewById(R.id.mainUpView1);
        mOpenEffectBridge = mainUpView1.getEffectBridge();

        mEffectNoDrawBridge = new EffectNoDrawBridge();

        mainUpView1.setEffectBridge(mEffectNoDrawBridge);
        mEffectNoDrawBridge.setUpRectResource(R.drawable.white_light_10);//设置移动框的图片
        // The padding is left w_16, top h_7, right w_14, bottom h_7. Each resolved dimension is
        // multiplied again by the screen density.
        RectF rectF = new RectF(getDimension(R.dimen.w_16) * density, getDimension(R.dimen.h_7) * density, getDimension(R.dimen.w_14) * density, getDimension(R.dimen.h_7) * density);
        mEffectNoDrawBridge.setDrawUpRectPadding(rectF);//设置移动框比控件的边距

    }


    private float getDimension(int id) {
        return getResources().getDimension(id);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // These are re-read on every start, so a login or membership change made in a dialog or
        // another activity takes effect before the next click.
        token = (String) SharedPreferencesHelper.get("token", "");
        loginSuccess = (String) SharedPreferencesHelper.get("loginSuccess", "");
        user_identity = (String) SharedPreferencesHelper.get("user_identity", "");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown removes the activity from the shared list, cancels any pending toast, and
        // detaches the presenter.
        SysApplication.activityList.remove(this);
        ToastUtils.cancelToast();
        audioDetailsPresenterImple.detachVM();
    }
}
