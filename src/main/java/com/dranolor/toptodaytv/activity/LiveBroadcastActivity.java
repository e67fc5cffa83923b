/*
 * Plays a live stream full-screen from the URL passed in the intent and, when playback fails,
 * shows a placeholder and asks the home API for a replacement stream 30 seconds after each
 * failure. On a failure, onPlayError queues message 0 on the handler, handleMessage calls gainUrl,
 * and the response restarts the player. A further play error or a failed request queues the next
 * attempt, while onPrepared hides the placeholder again. Back is intercepted to show an exit
 * dialog, and onDestroy drops pending retries and releases the player. A separate path scans a
 * folder for .mp4 files into the shared infoList and builds their thumbnails on a background task
 * that feeds the adapter.
 */
package com.dranolor.toptodaytv.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranolor.toptodaytv.R;
import com.dranolor.toptodaytv.adapter.UsbVideoAdapter;
import com.dranolor.toptodaytv.application.MyApplication;
import com.dranolor.toptodaytv.bean.NewHomeBean;
import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.bean.UsbVideoInfo;
import com.dranolor.toptodaytv.dialog.ZhiBoExitDialog;
import com.dranolor.toptodaytv.network.RequestNewApi;
import com.dranolor.toptodaytv.network.RequestService;
import com.dranolor.toptodaytv.utils.DateUtils;
import com.dranolor.toptodaytv.utils.LogUtils;
import com.dranolor.toptodaytv.utils.StandardCallBack;
import com.dranolor.toptodaytv.utils.manager.RxManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LiveBroadcastActivity extends AppCompatActivity {
    private StandardGSYVideoPlayer gsyvideoplayer;
    private String rtmp_shenyang = "rtmp://live.streams.example/app/shenyang";
    private String rtmp_dalian = "rtmp://live.streams.example/app/dalian";
    private String rtmp_shenzhen = "rtmp://live.streams.example/app/shenzhen";
    private String rtmp_beijing = "rtmp://live.streams.example/app/beijing";
    private String rtmp_shanghai = "rtmp://live.streams.example/app/shanghai";
    private String rtmp_beibo = "rtmp://live.streams.example/app/beibo";
    private String rtmpUrl_hks = "rtmp://live.hkstv.hk.lxdns.com/live/hks";
    private String rtmpUrl_2 = "rtmp://live.streams.example/app/test";
    private String rtmpUrl_3 = "rtmp://v1.one-tv.com/live/mpegts.stream";
    private String jjleUrl_1 = "rtmp://live.streams.example/app/test";
    private String jjleUrl_2 = "rtmp://live.streams.example/app/test1";
    private String jjleUrl_3 = "rtmp://live.streams.example/app/test2";
    private String jjleUrl_4 = "rtmp://rtmp.open.ys7.com/openlive/YOUR_STREAM_KEY.hd";
    private String neixun = "rtmp://live.streams.example/app/neixun";
    /**
     * Starts as the intent's "url" extra and is replaced by whichever stream URL gainUrl last
     * received.
     */
    private String url;
    private ZhiBoExitDialog zhiBoExitDialog;
    private UsbVideoAdapter mAdapter;
    private boolean isBack = false;
    /**
     * Shared by refreshFileList, which appends to it, and by LoadImagesFromSDCard, which reads it
     * on a worker thread; nothing shown clears it, so repeated scans keep adding and rely on the
     * duplicate pass.
     */
    private List<UsbVideoInfo> infoList = new ArrayList<UsbVideoInfo>();
    private ListView video_list;
    private TextView tv_start;
    private ImageView iv_thumb;
    private RelativeLayout rl;
    private AlertDialog parkIdsdialog;
    /**
     * Holds seconds, not milliseconds, because onPlayError compares it with
     * System.currentTimeMillis()/1000; it stays null when the extra is missing or empty.
     */
    private Long startTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_broadcast);
        gsyvideoplayer = findViewById(R.id.gsyvideoplayer);
        iv_thumb = findViewById(R.id.iv_thumb);
        tv_start = findViewById(R.id.tv_start);
        rl = findViewById(R.id.rl);
        url = getIntent().getStringExtra("url");
        String start = getIntent().getStringExtra("startTime");
        if (!TextUtils.isEmpty(start)){
             // A non-numeric extra makes Long.parseLong throw NumberFormatException here, before
             // the player is set up.
             startTime = Long.parseLong(start);
        }
        final GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder()
                .setIsTouchWiget(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setIsTouchWigetFull(false)
                .setUrl(url);
        gsyvideoplayer.setIfCurrentIsFullscreen(true);
        gsyvideoplayer.getBackButton().setVisibility(View.GONE);
        gsyvideoplayer.getBackButton().setSelected(false);
        // The options, including the stream URL, must be applied to the player before
        // startPlayLogic on the next line, or playback would start without a source.
        gsyVideoOptionBuilder.build(gsyvideoplayer);
        gsyvideoplayer.startPlayLogic();
        gsyvideoplayer.setStandardVideoAllCallBack(new StandardCallBack() {
            @Override
            public void onPlayError(final String url, Object... objects) {
                // Swaps the player for the placeholder; onPrepared reverses exactly these
                // visibility changes once a stream opens.
                gsyvideoplayer.setVisibility(View.GONE);
                rl.setVisibility(View.VISIBLE);
                iv_thumb.setVisibility(View.VISIBLE);
                long currentTime = System.currentTimeMillis()/1000;
                // The notice appears only for a broadcast that has not begun: with startTime 5000
                // and a current second of 4000 it shows, while at 5000 or later it stays hidden.
                if (start!=null&&startTime!=null&&startTime>currentTime){
                    tv_start.setVisibility(View.VISIBLE);
                    tv_start.setText("将在"+DateUtils.formatData("MM月dd日HH时",startTime)+"开播");
                }
                // Each play error queues exactly one retry, so a stream that keeps failing is
                // re-requested every 30 seconds for as long as the activity lives.
                handler.sendEmptyMessageDelayed(0,30000);
//利用handler延迟发送更新消息
            }
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                LogUtils.d("onPrepared");
                iv_thumb.setVisibility(View.GONE);
                tv_start.setVisibility(View.GONE);
                rl.setVisibility(View.GONE);
                gsyvideoplayer.setVisibility(View.VISIBLE);
            }
        });

    }
    /**
     * Created without a Looper argument during construction, so it runs on the main thread; it
     * calls gainUrl for any message, though only what 0 is ever sent.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            gainUrl();
        };
    };

    private void gainUrl() {
        RequestNewApi requestApi = new RequestNewApi();
        RequestService requestService = requestApi.getRequestService();
        // The request runs on the io scheduler, and results are delivered on the main thread,
        // which lets onNext and onError touch the player and the handler directly.
        requestService.getHome()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseWrap<NewHomeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to RxManager instead of being kept in this
                        // activity.
                        RxManager.getManager().add(d);
                    }

                    @Override
                    public void onNext(ResponseWrap<NewHomeBean> newHomeBeanResponseWrap) {
                        // Only the first live entry is used, and zhibo_url1 wins over zhibo_url2.
                        // If both are empty, nothing restarts playback, so no new play error occurs
                        // and no further retry is queued. A failed request queues the next retry.
                        if (newHomeBeanResponseWrap.getData()!=null&&newHomeBeanResponseWrap.getData().getZhiboInfos().size()!=0){
                            if (!TextUtils.isEmpty(newHomeBeanResponseWrap.getData().getZhiboInfos().get(0).getZhibo_url1())){
                                url = newHomeBeanResponseWrap.getData().getZhiboInfos().get(0).getZhibo_url1();
                                gsyvideoplayer.setUp(url, true, "");
                                gsyvideoplayer.startPlayLogic();
                            }else if (!TextUtils.isEmpty(newHomeBeanResponseWrap.getData().getZhiboInfos().get(0).getZhibo_url2())){
                                url = newHomeBeanResponseWrap.getData().getZhiboInfos().get(0).getZhibo_url2();
                                gsyvideoplayer.setUp(url, true, "");
                                gsyvideoplayer.startPlayLogic();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Keeps the loop going: a network failure schedules another gainUrl call
                        // exactly like a play error does.
                        handler.sendEmptyMessageDelayed(0,30000);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back only shows the exit dialog; it is not passed on to super, which would finish here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            zhiBoExitDialog = new ZhiBoExitDialog(this);
            zhiBoExitDialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 自定义图片结构
    public class LoadedImage {
        Bitmap mBitmap;

        public LoadedImage(Bitmap bitmap) {
            mBitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return mBitmap;
        }
    }

    // 保存图片信息
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Each visible child must be an ImageView holding a BitmapDrawable, or the casts throw.
        // With no children, an empty array is returned; with no video list, nothing is retained.
        ListView grid = this.video_list;
        if (grid == null) {
            return null;
        }
        // Counts only the rows currently on screen, so with 20 videos and 6 visible rows the
        // retained array holds 6 bitmaps.
        final int count = grid.getChildCount();
        LoadedImage[] list = new LoadedImage[count];
        for (int i = 0; i < count; i++) {
            ImageView v = (ImageView) grid.getChildAt(i);
            list[i] = new LoadedImage(((BitmapDrawable) v.getDrawable())
                    .getBitmap());
        }

        return list;
    }

    public List<UsbVideoInfo> refreshFileList(String strPath) {

        // A path that is not a directory or cannot be read gives a null listing, and the method
        // returns null without touching infoList.
        File dir = new File(strPath);
        File[] files = dir.listFiles();

        if (files == null)
            return null;

        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) { // 判断是文件还是文件夹
                // The recursive call's return value is ignored; files found below still reach the
                // result because every level appends to the same infoList field.
                refreshFileList(files[i].getAbsolutePath()); // 获取文件绝对路径
            } else { // 判断文件名是否以.mp4结尾
                String strFileName = files[i].getName();
                // The extension is taken after the last dot and compared ignoring case, so
                // "clip.final.MP4" matches and gets the simple name "clip.final".
                int pot = strFileName.lastIndexOf(".");
                if (strFileName.substring(pot + 1).equalsIgnoreCase("mp4")) {
                    String simplename = strFileName.substring(0, pot);
                    // The duplicate check below ignores case, so two paths that differ only in case
                    // count as the same.
                    String path = files[i].getAbsolutePath();
                    UsbVideoInfo usbVideoInfo = new UsbVideoInfo(simplename, path);
                    infoList.add(usbVideoInfo);
                }

            }

        }
        LogUtils.d("" + infoList.toString());
        // 去掉重复路径以及/mnt/usb/sdcard下的视频
        for (int i = 0; i < infoList.size() - 1; i++) {
            for (int j = infoList.size() - 1; j > i; j--) {
                if (infoList.get(j).getPath().equalsIgnoreCase(infoList.get(i).getPath()) || infoList.get(j).getPath().toLowerCase().startsWith("/mnt/usb/sdcard")) {
                    infoList.remove(j);
                }
            }
        }
        // The pass above only removes entries after index i, so the first entry needs its own
        // check for the excluded folder.
        if (!infoList.isEmpty() && infoList.get(0).getPath().toLowerCase().startsWith("/mnt/usb/sdcard")) {
            infoList.remove(0);
        }
        return infoList;
    }

    /**
     * 加载视频截图
     */
    private void loadImages() {
        // Uses retained bitmaps after a configuration change instead of decoding every video
        // again; with none retained, it starts a fresh decoding task.
        final Object data = getLastCustomNonConfigurationInstance(); // 返回上一次调用onRetainCustomNonConfigurationInstance()方法时保存的数据
        if (data == null) { // 说明还没有加载图片，则开启该AsyncTask获取视频截图
            new LoadImagesFromSDCard().execute();
        } else { // 说明已经加载过了图片，不需要再次加载图片了
            final LoadedImage[] photos = (LoadedImage[]) data;
            if (photos.length == 0) { // 图片总数为0，则开启AsyncTask加载图片
                new LoadImagesFromSDCard().execute();
            }
            for (LoadedImage photo : photos) {
                addImage(photo);
            }
        }
    }

    /**
     * 将视频截图添加到列表中显示
     *
     * @param value 视频截图对象
     */
    private void addImage(LoadedImage... value) {
        // The list is refreshed once per image, so a batch of n images triggers n refreshes.
        for (LoadedImage image : value) {
            mAdapter.addPhoto(image);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取视频缩略图
     *
     * @param videoPath 视频路径
     * @param width     视频帧宽
     * @param height    视频帧高
     * @param kind      MediaStore.Images.Thumbnails.MINI_KIND: 512 x 384，MICRO_KIND: 96 x 96
     * @return Bitmap 视频缩略图
     */
    private Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind) {
        // 获取视频的缩略图
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        // OPTIONS_RECYCLE_INPUT recycles the full-size frame after scaling, so only the returned
        // bitmap stays usable.
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending message 0 is removed here so that a queued retry cannot call gainUrl and restart
        // a player already released.
        if (zhiBoExitDialog != null) {
            zhiBoExitDialog.dismiss();
        }
        if (gsyvideoplayer != null) {
            gsyvideoplayer.release();
        }

        if (handler != null){
            handler.removeMessages(0);
        }
        MyApplication.removeAllCallBack();
    }

    /**
     * doInBackground decodes thumbnails on a worker thread, and onProgressUpdate receives each one
     * on the main thread, so the adapter is only changed on the main thread; infoList must be
     * filled before execute is called.
     */
    class LoadImagesFromSDCard extends AsyncTask<Object, LoadedImage, Object> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Object doInBackground(Object... params) {
            // Each video gets a MINI_KIND frame scaled to 100 by 70; a video whose frame cannot be
            // read gives a null bitmap, which is skipped, so the adapter can hold fewer images
            // than infoList has entries.
            for (int i = 0; i < infoList.size(); i++) {
                // 获取视频的截图
                Bitmap bitmap = getVideoThumbnail(infoList.get(i).getPath(), 100, 70, MediaStore.Images.Thumbnails.MINI_KIND);

                // 利用publishProgress()函数将截图传送到addImage中添加到列表显示
                if (bitmap != null) {
                    publishProgress(new LoadedImage(bitmap));
                }
            }
            return null;
        }

        @Override
        public void onProgressUpdate(LoadedImage... value) {
            addImage(value);
        }

        @Override
        protected void onPostExecute(Object result) {
        }
    }
}
