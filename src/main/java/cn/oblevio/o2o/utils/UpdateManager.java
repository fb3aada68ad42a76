/*
 * Checks for a newer app version on a background thread. Depending on the server's flag, it offers
 * an optional update dialog or a non-cancelable forced one, then downloads the APK with a progress
 * notification and opens the package installer. The constructor stores the Activity in a static
 * field and starts run(), which compares getServerVersonInfo with the installed PackageInfo.
 * Dialogs are posted to the UI thread through that Activity. Both download paths use notification
 * id 0 and the same SD-card file name, and on success they pass the file to openFile. Here
 * getServerVersonInfo returns null, so a subclass must override it before any update can be found.
 */
package cn.oblevio.o2o.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import cn.oblevio.o2o.App;
import cn.oblevio.o2o.MainActivity;
import cn.oblevio.o2o.R;

import com.lidroid.xutils.HttpUtils_2;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

import net.duohuo.dhroid.activity.ActivityTack;

/**
 * 软件更新管理类
 * 
 */
public class UpdateManager implements Runnable {
    /**
     * Static, so every instance and both static helpers share the Activity most recently passed to
     * the constructor. A newer UpdateManager replaces it for any Runnable that has not run yet,
     * because those Runnables read this field when they run.
     */
    private static Activity context;
    
    /**
     * Only decides whether run() shows a toast when the installed version is already current.
     * Update prompts appear either way.
     */
    private boolean  isShow;

    /**
     * Sets no context and starts no check. showUpdateMsg on such an instance throws unless an
     * earlier constructor call set the static context.
     */
    public UpdateManager(){}
    
    /**
     * Returns at once because the check runs on a new thread. Callers get no result value; all
     * feedback comes through toasts, dialogs or the notification.
     */
    public UpdateManager(Activity context,boolean show) {
        UpdateManager.context = context;
        isShow = show;
        new Thread(this).start();
    }

    /**
     * 获取当前版本信息
     */
    private VersonInfo getLocalVersonInfo() {
        // Returns null rather than a partly filled object when the package lookup fails, and run()
        // treats null as an update error.
        VersonInfo info = null;
        PackageManager packageManager = context.getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        try {
            // Looks up this app's own package, so versionCode is the installed build number that
            // run() compares with the server's.
            PackageInfo packInfo = packageManager
                    .getPackageInfo(context.getPackageName(), 0);
             info=new VersonInfo();
             info.setVersionCode(packInfo.versionCode);
             info.setVersionName(packInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            info = null;
        }
        return info;
    }

    /**
     * 显示版本升级更新消息
     */
    public void showUpdateMsg(final VersonInfo info) {
        // Checked before posting, so a missing context fails on the calling thread, which is the
        // check thread when called from run().
        if (context == null) {
            throw new  RuntimeException("update manager context不能为空");
        }
        // run() calls this from a worker thread, so the dialog must be built and shown on the UI
        // thread.
        context.runOnUiThread(new Runnable() {
            public void run() {
                int size = info.appSize ;
                // appSize is treated as bytes and shown in megabytes to two decimals. For example,
                // 5,242,880 gives 5.000000001 and the title shows 5.00M. The small addend makes
                // the division floating-point instead of integer.
                double fsize = (size + 1e-6) / 1024 / 1024;
                
                Dialog alertDialog = new AlertDialog.Builder(context).setTitle(
                        "版本更新：" + info.versionName + " 大小(" + String.format("%.2fM",fsize) + ")").setMessage(
                        info.updateContent).setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @SuppressWarnings("deprecation")
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                // 1.下载更新文件到机器的SD卡,得到下载路径
                                onUpdateCall(info);
                                // The download is started before the dialog closes. The toast only
                                // confirms the tap; real progress is shown in the notification.
                                dialog.dismiss();
                                Toast.makeText(context, "下载中...", Toast.LENGTH_SHORT).show();
                            }
                        }).setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                // 显示提示消息
                if(!context.isFinishing()){
                    // Shown only while the Activity is not finishing, because the dialog is
                    // attached to that Activity's window.
                    alertDialog.show();
                }
            }
        });
    }

    /**
     * 升级操作,下载文件，并且打开
     */
    private void onUpdateCall(final VersonInfo info) {
        // Builds a notification with a custom layout whose text and progress bar onLoading
        // rewrites. FLAG_NO_CLEAR keeps it from being swiped away until onSuccess or onFailure
        // cancels id 0.
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        final Notification notif = new Notification();
        notif.icon = R.drawable.com_tencent_open_notice_dl_icon;
        notif.tickerText = "更新下载中...";
        
        notif.contentView = new RemoteViews(context.getPackageName(),
                R.layout.content_view);
        notif.flags |= Notification.FLAG_NO_CLEAR;
        // getAndroidSDKVersion returns 0 when parsing fails, which also counts as pre-Honeycomb
        // here. On those devices the notification is never posted: it only gets
        // setLatestEventInfo, and progress updates skip notify.
        boolean flag = getAndroidSDKVersion() < Build.VERSION_CODES.HONEYCOMB;

        if( !flag){
            manager.notify(0, notif);// 在状态栏通知栏中显示
        }else {
            notif.setLatestEventInfo(context, "正在下载", "正在下载",null);
        }
          // Copied into a final local so the anonymous callback can read it.
          final  boolean fflag = flag;
          
        RequestCallBack<File> callBack = new RequestCallBack<File>(){
            // len holds the total size in KB. It is taken from the first progress report and
            // reused for every later one.
            int len = 0;
            int step = 0;
            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
                if(len == 0){
                    len = (int) (total / 1024);
                }
                
                long currentKb = current / 1024;
                // Percent done, computed from KB counts. For example, a total of 2,048,000 bytes
                // gives len 2000, and current 512,000 gives currentKb 500. Then
                // (500+1e-6)/2000*100 is 25.00000005, which truncates to 25.
                step = (int) ((currentKb+1e-6 )/len* 100);
                notif.contentView.setTextViewText(R.id.content_view_text1, "大小：" +len+"k\t当前：" + currentKb+"k\t进度："+step+"%");
                notif.contentView.setProgressBar(R.id.content_view_progress,100,step, false);
                // Changes to RemoteViews only reach the status bar when the notification is posted
                // again with the same id.
                if(!fflag){
                    manager.notify(0, notif);
                }
                Utils.Log("total="+len+
                        "current="+currentKb);
            }

            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                Utils.Log("success");
                App.toast("下载成功");
                // Removes the ongoing notification before the installer is opened.
                manager.cancel(0);
                if(responseInfo.result!=null){
                    Utils.Log("file="+responseInfo.result.getAbsolutePath());
                }
                openFile(context, responseInfo.result);
            }

            
            public void onFailure(HttpException error, String msg) {
                App.toast("下载失败");
                manager.cancel(0);
                
            }};
        HttpUtils_2 http = new HttpUtils_2();
        // Both download paths write to this one file name. No download starts when the file could
        // not be created.
        File file=Utils.createSDCardFile("oblevio.apk");
        if(file!=null){
        http.download(info.getAppUrl(), file.getAbsolutePath(), callBack);
        }
    }
    
    /**
     * Static counterpart of onUpdateCall that takes a plain URL and any Context. The notification,
     * progress math, notification id 0, file name and hand-off to the installer are the same.
     */
    public static void downloadAppAndRun(final Context context,String url){
          final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
          final Notification notif = new Notification();
          notif.icon = R.drawable.com_tencent_open_notice_dl_icon;
          notif.tickerText = "更新下载中...";
          
          notif.contentView = new RemoteViews(context.getPackageName(),
                  R.layout.content_view);
          notif.flags |= Notification.FLAG_NO_CLEAR;
          boolean flag = getAndroidSDKVersion() < Build.VERSION_CODES.HONEYCOMB;

          if( !flag){
              manager.notify(0, notif);// 在状态栏通知栏中显示
          }else {
              notif.setLatestEventInfo(context, "正在下载", "正在下载",null);
          }
          final  boolean fflag = flag;
          
          RequestCallBack<File> callBack = new RequestCallBack<File>(){
              int len = 0;
              int step = 0;
              @Override
              public void onLoading(long total, long current, boolean isUploading) {
                  super.onLoading(total, current, isUploading);
                  if(len == 0){
                      len = (int) (total / 1024);
                  }
                  
                  long currentKb = current / 1024;
                  step = (int) ((currentKb+1e-6 )/len* 100);
                  notif.contentView.setTextViewText(R.id.content_view_text1, "大小：" +len+"k\t当前：" + currentKb+"k\t进度："+step+"%");
                  notif.contentView.setProgressBar(R.id.content_view_progress,100,step, false);
                  if(!fflag){
                      manager.notify(0, notif);
                  }
                  Utils.Log("total="+len+
                          "current="+currentKb);
              }

              @Override
              public void onSuccess(ResponseInfo<File> responseInfo) {
                  Utils.Log("success");
                  App.toast("下载成功");
                  manager.cancel(0);
                  if(responseInfo.result!=null){
                      Utils.Log("file="+responseInfo.result.getAbsolutePath());
                  }
                  // Uses the Context passed in, not the static Activity field.
                  openFile(context, responseInfo.result);
              }

              
              public void onFailure(HttpException error, String msg) {
                  App.toast("下载失败");
                  manager.cancel(0);
                  
              }};
          HttpUtils_2 http = new HttpUtils_2();
          File file=Utils.createSDCardFile("oblevio.apk");
          if(file!=null){
          http.download(url, file.getAbsolutePath(), callBack);
          }
    }

    /**
     * 获取当前手机的SDK版本
     */
    private static int getAndroidSDKVersion() {
        // Parses the string SDK field. The default 0 is kept when parsing throws.
        int version = 0;
        try {
            version = Integer.valueOf(Build.VERSION.SDK);
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    
    public void run() {
        // Runs on the thread started by the constructor, so an overriding getServerVersonInfo may
        // block without freezing the UI.
        VersonInfo infoServer = getServerVersonInfo();
        if (infoServer == null) {
            App.toast("更新出错");
            return;
        }
        VersonInfo infoLocal = getLocalVersonInfo();
        
        if (infoLocal == null) {
            App.toast("更新出错");
            return;
        }
        // 如果得到的版本序号比当前版本高则显示升级提示框
        if (infoServer.versionCode > infoLocal.versionCode) {
            // Flag "0" offers an optional update and "1" forces it. Any other value, including
            // null, gets the unknown-mode toast. An equal or lower server code goes to the else
            // branch instead.
            if ("0".equals(infoServer.getFlag())){
                showUpdateMsg(infoServer);
            }else if ("1".equals(infoServer.getFlag())){
                updateForce(infoServer);
            }else {
                App.toast("未知升级方式,无法升级");
            }
        }else {
            if(isShow){
                App.toast("当前已经是最新版本");
                return ;
            }
        }
    }

    /**
     * 打开指定位置的文件
     */
    private static void openFile(Context context,File local_file) {
        context=context.getApplicationContext();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("file://" + local_file.getAbsolutePath()), "application/vnd.android.package-archive");
        // Needed because startActivity is called on the application context, which is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    /**
     * 获取服务器上的版本信息
     */
    protected VersonInfo getServerVersonInfo() {
        // Returns null, so with this class as written run() always stops with the error toast. A
        // subclass supplies the server's VersonInfo by overriding this.
        return null;
    }

    
    public void updateForce(VersonInfo versionInfo) {
        // Returns before showing anything when the info or its download URL is null.
        if (versionInfo == null) return;
        if (versionInfo.appUrl==null) return;
        
        final String downloadUrl=versionInfo.appUrl;
        final String introduce=versionInfo.updateContent;
        
        // Called from the worker thread in run(), so the dialog is built on the UI thread.
        context.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                AlertDialog dlg = new AlertDialog.Builder(context).create();
                // Shown before setContentView so the custom layout replaces the content the
                // AlertDialog sets up when first shown.
                dlg.show();
                View dlg_view = LayoutInflater.from(context).inflate(R.layout.view_update_dialog, null);
                TextView tvContent = (TextView) dlg_view.findViewById(R.id.txt_msg);
                Button btnUpdate = (Button) dlg_view.findViewById(R.id.btn_pos);
                dlg.setContentView(dlg_view);
                // Both are set to false so the forced-update dialog cannot be dismissed; the
                // update button is the only way on.
                dlg.setCanceledOnTouchOutside(false);
                dlg.setCancelable(false);
                
                tvContent.setText(introduce);
                btnUpdate.setOnClickListener(new View.OnClickListener() {
                    public void onClick (View v) {
                        // Starts the download first, then closes every tracked Activity and
                        // MainActivity. The download keeps reporting through the notification, and
                        // openFile launches the installer from the application context.
                        downloadAppAndRun(context, downloadUrl);
                        
                        //退出所有页面
                        if (ActivityTack.getInstanse()!=null) {
                            ActivityTack.getInstanse().exit();
                        }
                        if (MainActivity.getInstance()!=null) {
                            MainActivity.getInstance().finish();
                        }
                    }
                });
            }
        });
    }
    /**
     * 相关版本信息
     * 
     */
    public static class VersonInfo {
        /**
         * Defaults to "0", so info without an explicit flag takes the optional-update path in
         * run().
         */
        String flag="0";
        /**
         * Size in bytes; showUpdateMsg divides it by 1024 twice to show MB.
         */
        int appSize;
        /**
         * Compared numerically in run(); only a strictly greater server value triggers an update.
         */
        int versionCode;
        String versionName;
        String updateContent;
        String appUrl;

        
        public String getAppUrl() {
            return appUrl;
        }

        public String getFlag() {
			return flag;
		}

		public void setFlag(String flag) {
			this.flag = flag;
		}
		
		public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }

        public int getAppSize() {
            return appSize;
        }

        public void setAppSize(int appSize) {
            this.appSize = appSize;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public void setUpdateContent(String updateContent) {
            this.updateContent = updateContent;
        }

        @Override
        public String toString() {
            // flag and appSize are left out of this text.
            return "VersonInfo [versionCode=" + versionCode + ", versionName="
                    + versionName + ", updateContent=" + updateContent
                    + ", appUrl=" + appUrl + "]";
        }

    }

}
