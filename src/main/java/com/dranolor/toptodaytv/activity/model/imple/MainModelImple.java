/*
 * Backs the main screen with prompts, an app-update download and a live-broadcast availability
 * check. The dialog methods show a prompt and, on confirmation, start HomeActivity with a "main"
 * extra naming the page to open. The bookshelf dialog instead reopens the login dialog when the
 * stored login flag is not "true". Updates run updateDialog → start → downLoadApk, whose
 * background thread streams the package to one fixed file while posting updateUI to the UI thread.
 * updateUI hands the finished file to installApk, which checks its signature first. The broadcast
 * check chains two requests and reports its boolean result to the presenter.
 */
package com.dranolor.toptodaytv.activity.model.imple;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.dranolor.toptodaytv.activity.HomeActivity;
import com.dranolor.toptodaytv.activity.model.MainModel;
import com.dranolor.toptodaytv.activity.presenter.MainPresenter;
import com.dranolor.toptodaytv.bean.NewHomeBean;
import com.dranolor.toptodaytv.bean.NewZhiboInfosBean;
import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.bean.ZhiBoBean;
import com.dranolor.toptodaytv.db.SharedPreferencesHelper;
import com.dranolor.toptodaytv.dialog.LoginDialog;
import com.dranolor.toptodaytv.dialog.MemberDialog;
import com.dranolor.toptodaytv.dialog.MyBookShelfDialog;
import com.dranolor.toptodaytv.dialog.UpdateApkDialog;
import com.dranolor.toptodaytv.dialog.UpdateApkDlg;
import com.dranolor.toptodaytv.network.HttpRequest;
import com.dranolor.toptodaytv.network.HttpResponse;
import com.dranolor.toptodaytv.network.RequestNewApi;
import com.dranolor.toptodaytv.network.RequestService;
import com.dranolor.toptodaytv.utils.LogUtils;
import com.dranolor.toptodaytv.utils.manager.RxManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;

public class MainModelImple implements MainModel {
    private static String pkgUrl = "http://img.audioapp.example/app/app-downloads/app-dg-release_245.apk";
    /**
     * Expected byte count from the Content-Length header and the bytes written so far. The
     * download thread writes them and updateUI reads them on the UI thread. start resets both to
     * 0.
     */
    private long total;
    private long progress;
    private final MainPresenter mainPresenterImple;
    /**
     * Target of the current download. It is the same path that updateDialog and installApk build
     * from downloadPath and APK_NAME.
     */
    private File destFile;
    private UpdateApkDlg updateApkDlg;
    private String downApkTitle;
    /**
     * APK存放目录
     */
    private String downloadPath = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/jjldTv/";
    /**
     * 取消下载
     */
    private boolean isCancel = false;
    /**
     * Base file name; every package path in this class is downloadPath + APK_NAME + ".apk".
     */
    private String APK_NAME = "jjldTv";
    /**
     * Address that updateDialog passes to start when no package file exists yet.
     */
    private String url = "http://img.audioapp.example/app/app-downloads/app-dg-release_245.apk";

    public MainModelImple(MainPresenter mainPresenterImple) {
        this.mainPresenterImple = mainPresenterImple;
    }

    @Override
    public void loginDialog(Context context) {
        // Confirming starts HomeActivity with main=login but leaves this dialog open; only cancel
        // dismisses it.
        LoginDialog loginDialog = new LoginDialog(context, 0);
        loginDialog.show();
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
    public void myBooksDialog(Context context) {
        // The login flag is read once, when the dialog is built, so all three buttons act on the
        // state at that moment. Any value other than "true" counts as signed out and opens the
        // login dialog instead.
        String login = (String) SharedPreferencesHelper.get("loginSuccess",
                "");
        MyBookShelfDialog myBookShelfDialog = new MyBookShelfDialog(context, 0);
        myBookShelfDialog.show();
        // Each handler dismisses the bookshelf dialog first, so it is closed before either
        // HomeActivity or the login dialog appears.
        myBookShelfDialog.setOnButtonClickListener(new MyBookShelfDialog.OnDialogButtonClickListener() {
            @Override
            public void collectionClick() {
                myBookShelfDialog.dismiss();
                // Collection opens the bookshelf page without writing the viewpager preference, so
                // whatever tab value was stored earlier stays in place.
                if (login.equals("true")) {
                    Intent intent = new Intent(context, HomeActivity.class);
                    intent.putExtra("main", "bookshelf");
                    context.startActivity(intent);
                } else {
                    loginDialog(context);
                }
            }

            @Override
            public void historyClick() {
                myBookShelfDialog.dismiss();
                if (login.equals("true")) {
                    Intent intent = new Intent(context, HomeActivity.class);
                    intent.putExtra("main", "bookshelf");
                    // The viewpager preference is stored before startActivity, so it is already in
                    // place when HomeActivity launches.
                    SharedPreferencesHelper.put("viewpager", "history");
                    context.startActivity(intent);
                } else {
                    loginDialog(context);
                }
            }

            @Override
            public void payClick() {
                myBookShelfDialog.dismiss();
                if (login.equals("true")) {
                    Intent intent = new Intent(context, HomeActivity.class);
                    intent.putExtra("main", "bookshelf");
                    SharedPreferencesHelper.put("viewpager", "pay");
                    context.startActivity(intent);
                } else {
                    loginDialog(context);
                }
            }
        });
    }

    @Override
    public void memberDialog(Context context) {
        // Same flow as loginDialog, with main=member as the extra value.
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

    @Override
    public void updateDialog(Activity activity) {
        // The prompt appears only when the installed versionCode exceeds 1. getLocalVersion
        // returns 0 when the lookup fails, so that case also skips the prompt. Example:
        // versionCode 1 shows nothing, while versionCode 2 shows the dialog.
        if (getLocalVersion(activity) > 1) {
            // Read once when the dialog is built. Confirming acts only when this value equals
            // "download"; otherwise OK does nothing and the dialog stays open.
            String download = (String) SharedPreferencesHelper.get("download",
                    "");
            UpdateApkDialog updateApkDialog = new UpdateApkDialog(activity, 0);
            updateApkDialog.show();
            updateApkDialog.setOnButtonClickListener(new UpdateApkDialog.OnDialogButtonClickListener() {
                @Override
                public void okButtonClick() {
                    if (download.equals("download")) {
                        // A package already at the fixed path is installed rather than downloaded
                        // again. installApk still verifies it and deletes it on failure, so the
                        // next confirm downloads a fresh copy.
                        File apkFile = new File(downloadPath + APK_NAME
                                + ".apk");
                        if (!apkFile.exists()) {
                            start(activity, url, "今今乐道", "今今乐道");
                        } else {
                            installApk(activity);
                        }
                    }
                }

                @Override
                public void cancelButtonClick() {
                    updateApkDialog.dismiss();
                }
            });
        }
    }


    @Override
    public void isOpenBroadcast(Activity context) {
        // Requests the home data first and only then, from its onNext, the check data, because
        // isZhibo needs both responses to decide. A failure of either request reports false. Each
        // subscription's Disposable is registered with RxManager.
        RequestNewApi requestApi = new RequestNewApi();
        RequestService requestService = requestApi.getRequestService();
        requestService.getHome()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseWrap<NewHomeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        RxManager.getManager().add(d);
                    }

                    @Override
                    public void onNext(ResponseWrap<NewHomeBean> newHomeBeanResponseWrap) {
                        isZhibo(newHomeBeanResponseWrap, context);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mainPresenterImple.isOpenBroadcast(false);
                        LogUtils.d("ccc666");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Derives the broadcast flag from the check list and the home response. Only check entries
     * with id 10 report anything; other entries just log. A list with no such entry therefore
     * reports nothing, and several id-10 entries report once each. For an id-10 entry whose
     * cd_key_version equals the installed versionName, show_cd_type 0 forces false. In every other
     * case the result is isOpen of the first live entry in the home data, or false when that list
     * is null or empty. A null check list reports false.
     */
    private void isZhibo(ResponseWrap<NewHomeBean> newHomeBeanResponseWrap, Activity context) {
        RequestNewApi requestApi = new RequestNewApi();
        RequestService requestService = requestApi.getRequestService();
        requestService.getIsZhibo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseWrap<ZhiBoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        RxManager.getManager().add(d);
                    }

                    @Override
                    public void onNext(ResponseWrap<ZhiBoBean> zhiBoBean) {

                        if (zhiBoBean.getData().getIosChecks() != null) {
                            for (int i = 0; i < zhiBoBean.getData().getIosChecks().size(); i++) {
                                if (zhiBoBean.getData().getIosChecks().get(i).getId() == 10) {
                                    String localVersionName = getLocalVersionName(context);
                                    String cd_key_version = zhiBoBean.getData().getIosChecks().get(i).getCd_key_version();
                                    LogUtils.d(localVersionName + "  " + cd_key_version);
                                    // Example: installed versionName 1.1 with an id-10 entry for
                                    // 1.1 and show_cd_type 0 reports false even if the first live
                                    // entry is open. With an id-10 entry for 1.0, the first live
                                    // entry's isOpen is reported instead.
                                    if (cd_key_version.equals(localVersionName)) {
                                        if (zhiBoBean.getData().getIosChecks().get(i).getShow_cd_type() == 0) {
                                            mainPresenterImple.isOpenBroadcast(false);
                                            LogUtils.d("ccc555");
                                        } else {
                                            if (newHomeBeanResponseWrap.getData().getZhiboInfos() == null || newHomeBeanResponseWrap.getData().getZhiboInfos().size() == 0) {
                                                LogUtils.d("ccc444");
                                                mainPresenterImple.isOpenBroadcast(false);
                                            } else {
                                                mainPresenterImple.isOpenBroadcast(newHomeBeanResponseWrap.getData().getZhiboInfos().get(0).isOpen());
                                            }
                                        }
                                    } else {
                                        if (newHomeBeanResponseWrap.getData().getZhiboInfos() != null && newHomeBeanResponseWrap.getData().getZhiboInfos().size() != 0) {
                                            LogUtils.d(newHomeBeanResponseWrap.getData().getZhiboInfos().get(0).isOpen() + "");
                                            mainPresenterImple.isOpenBroadcast(newHomeBeanResponseWrap.getData().getZhiboInfos().get(0).isOpen());
                                        } else {
                                            LogUtils.d("ccc333");
                                            mainPresenterImple.isOpenBroadcast(false);
                                        }
                                    }
                                } else {
                                    LogUtils.d("ccc222");
                                }
                            }
                        } else {
                            LogUtils.d("ccc111");
                            mainPresenterImple.isOpenBroadcast(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mainPresenterImple.isOpenBroadcast(false);
                        LogUtils.d("ccc777");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Resets the cancel flag and both counters so values from an earlier or cancelled run do not
     * carry into the new progress. It then shows the progress dialog stamped with the current
     * HH:mm time at 0.0% and starts the background download.
     */
    private void start(Activity activity, String url, String title, String name) {
        isCancel = false;
        total = 0;
        progress = 0;
        updateApkDlg = new UpdateApkDlg(activity);
        updateApkDlg.show();
        updateApkDlg.setUpdateTime(getHourMinTime(System.currentTimeMillis()));
        updateApkDlg.setTvProgress("进度:0.0%");
        downLoadApk(url, updateApkDlg, activity);
    }

    /**
     * 安装apk
     */
    private void installApk(Activity activity) {
        File apkFile = new File(downloadPath + APK_NAME + ".apk");

        if (!apkFile.exists()) {
            Toast.makeText(activity, "安装包不存在", Toast.LENGTH_SHORT).show();
        } else if (!isSignedLikeInstalled(activity, apkFile)) {
            apkFile.delete();
            Toast.makeText(activity, "安装包校验失败", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
            activity.startActivity(intent);
        }
    }

    /**
     * Accepts the archive only if it parses, declares this app's package name, and carries a
     * non-empty signature array equal, element by element and in order, to the installed app's. A
     * parse failure, name mismatch, missing signatures or failed lookup all give false.
     */
    private boolean isSignedLikeInstalled(Activity activity, File apkFile) {
        PackageManager pm = activity.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || !activity.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            return installedInfo.signatures != null && archiveInfo.signatures != null
                    && installedInfo.signatures.length > 0
                    && Arrays.equals(installedInfo.signatures, archiveInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 获取现在时间
     *
     * @return 时分格式 HH:mm
     */
    public static String getHourMinTime(long sysTime) {
        // Uses the device's default time zone. For example, a timestamp at 13:05 local time gives
        // "13:05".
        DateFormat df = new SimpleDateFormat("HH:mm");
        return df.format(sysTime);
    }

    /**
     * 下载文件
     */
    private void downLoadApk(String pkgUrl, UpdateApkDlg updateApkDlg, Activity activity) {

        // The transfer runs on its own thread. The cancel listener is attached right after the
        // thread starts, and both sides share isCancel, total and progress.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpRequest request = new HttpRequest(new URL(pkgUrl));
                    // A HEAD request supplies the size used for the percentage. A value that is
                    // not a decimal int, for example one above 2147483647, makes parseInt throw
                    // NumberFormatException. The catch below logs it and the thread ends before
                    // the GET, leaving the dialog at 0.0%.
                    String totalLen = request.head().getHeader("Content-Length");
                    total = Integer.parseInt(totalLen);
                    HttpResponse httpResponse = request.get();
                    InputStream inputStream = httpResponse.getInputStream();
                    // FileOutputStream creates or truncates the file, so each download writes it
                    // from the first byte.
                    destFile = new File(downloadPath + APK_NAME + ".apk");
                    FileOutputStream fos = new FileOutputStream(destFile);
                    int len;
                    byte[] buff = new byte[4096];
                    // Reads up to 4096 bytes per pass. Each chunk is written, added to progress
                    // and followed by a posted updateUI, so the dialog refreshes once per chunk.
                    while ((len = inputStream.read(buff)) != -1) {
                        fos.write(buff, 0, len);
                        progress += len;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateUI(updateApkDlg, activity);
                            }
                        });
                        // Cancel is checked after each write; the partial file is then deleted.
                        if (isCancel) {
                            break;
                        }
                    }
                    fos.close();
                    inputStream.close();
                    // A cancelled transfer removes the partial file, so updateDialog's existence
                    // check downloads again rather than installing a truncated package.
                    if (isCancel) {
                        destFile.delete();
                    }
                } catch (IOException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        t.start();
        // Cancelling closes the dialog and sets isCancel; the download thread sees the flag after
        // its next write.
        updateApkDlg.updateCancel(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateApkDlg.dismiss();
                isCancel = true;
                File f = new File(downloadPath + APK_NAME + ".apk");
                if (!f.exists() && !f.isDirectory()) {
                } else if (f.listFiles() != null && f.listFiles().length > 0) {
                    File firstFile = f.listFiles()[0];
                    if (firstFile.getName().contains("_")) {
                        firstFile.delete();
                    }
                }
            }
        });
    }

    /**
     * Runs on the UI thread once per chunk. The percentage is progress*100 divided by total as a
     * float, shown to one decimal place: 1,048,576 of 4,194,304 bytes gives 25.0. setProgress
     * receives both values cast to int.
     */
    private void updateUI(UpdateApkDlg updateApkDlg, Activity activity) {
        DecimalFormat df = new DecimalFormat("0.0");
        updateApkDlg.setProgress((int) total, (int) progress);
        updateApkDlg.setTvProgress("进度:" + df.format((float) (progress * 100L) / total) + "%");
        // Install runs only when progress equals a nonzero total, once: the dialog is dismissed
        // then, and updates still queued behind it find it closed.
        if (progress == total && total != 0 && updateApkDlg.isShowing()) {
            downApkTitle = "更新包下载完毕";
            updateApkDlg.dismiss();
            installApk(activity);
        }
    }

    /**
     * Returns the installed versionCode, or 0 when the package lookup throws; updateDialog
     * compares the result with 1.
     */
    public int getLocalVersion(Activity activity) {
        int localVersion = 0;
        try {
            Context context = activity.getApplicationContext();
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
            localVersion = packageInfo.versionCode;
            LogUtils.d(localVersion + "");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    /**
     * Returns the installed versionName, or its initial value when the lookup throws. isZhibo
     * compares the result with each id-10 entry's cd_key_version.
     */
    public String getLocalVersionName(Activity activity) {
        String localVersion = "";
        try {
            Context context = activity.getApplicationContext();
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
            localVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

}
