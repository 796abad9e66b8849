/*
 * Installs itself as the process-wide uncaught-exception handler and writes a timestamped report
 * to crash.log in the crash log folder. The report holds app and OS version, device and the stack
 * trace with its causes. It then hands the crash to the previously installed default handler, or
 * kills the process itself. init must run before any crash so the earlier handler and the
 * application context are stored, and dumpPhoneInfo reads that context. sendLogFile zips the debug
 * log folder and uploads it, while sendFile posts a file's text to a log endpoint; both report
 * their outcome through SendLogEvent on the default EventBus.
 */
package com.evrerel.ercs.yqx.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.evrerel.ercs.biz.setting.manager.SettingManager;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.http.listener.ProgressListener;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.yqx.app.event.main.SendLogEvent;
import com.evrerel.ercs.yqx.common.utils.app.UploadFileAsync;
import com.evrerel.ercs.tech.net.http.HttpPostTask;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.squareup.okhttp.Response;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,有该类来接管程序,并记录发送错误报告.
 *
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String EEC_CHUFA = "eec触发";
    /**
     * Created eagerly when the class loads, so getInstance needs no locking and every caller
     * shares the same stored default handler and context.
     */
    private static CrashHandler sInstance = new CrashHandler();

    /**
     * A compile-time true, so uncaughtException always also prints the trace to standard error.
     */
    private static final boolean DEBUG = true;

    /** 系统默认的UncaughtException处理类 */
    private Thread.UncaughtExceptionHandler mDefaultCrashHandler;
    /** context */
    private Context mContext;

    /**
     * The trailing slash lets PATH be joined directly with FILE_NAME, or with a millisecond
     * timestamp in uploadlog.
     */
    private static final String PATH = FileUtil.MTC_CRASH_LOG_PATH + "/";
    private static final String FILE_NAME = "crash.log";

    private static final String TAG = "CrashHandler";

    private static final String FILE_NAME_SUFFIX = ".trace";

    private CrashHandler() {
    }

    /** 获取CrashHandler实例 ,单例模式 */
    public static CrashHandler getInstance() {
        return sInstance;
    }

    /**
     * Stores the handler that was the default before this one so crashes can still be passed on.
     * It keeps the application context rather than ctx itself, so the singleton does not hold on
     * to a shorter-lived context.
     */
    public void init(Context ctx) {
        mDefaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        mContext = ctx.getApplicationContext();
    }

    /**
     * 当UncaughtException发生时会转入该重写的方法来处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The report is written first, while the process is still alive. An IOException from
        // creating crash.log is only logged, and the crash still continues to the handoff below.
        try {
            dumpExceptionToSingleFileOnSDCard(ex);
            MyLogger.getLogger(TAG).e(Log.getStackTraceString(ex));
        } catch (IOException e) {
            e.printStackTrace();
            MyLogger.getLogger(TAG).e("can not dump Exception to SD Card");
        }

        if (DEBUG) {
            ex.printStackTrace();
        }

        // 如果系统提供了默认的异常处理器，则交给系统去结束我们的程序，否则就由我们自己结束自己
        if (mDefaultCrashHandler != null) {
            // Passing the crash to the stored handler leaves ending the process to the platform's
            // default behaviour.
            mDefaultCrashHandler.uncaughtException(thread, ex);
        } else {
            try {
                // With no earlier handler, the process waits one second and then kills itself.
                // System.exit only matters if killProcess has not already ended it.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);

        }
    }

    /**
     * Adds an uploaded log link to crash.log. It never creates the file, so with no earlier crash
     * report nothing is written.
     */
    private void dumpLogUrlToSingleFileOnSDCard(String orginalUrl) {
        MyLogger.getLogger(TAG).d("dumpUrlToSdCard");

        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            MyLogger.getLogger(TAG).w("sdcard unmounted,skip dump exception");
            return;
        }

        File file = new File(PATH + FILE_NAME);
        if (!file.exists()) {
            return;
        }
        try {
            // The first true opens the FileWriter in append mode, so the crash report already in
            // the file is kept. The second true turns on auto-flush for println.
            PrintWriter writer = new PrintWriter(new BufferedWriter(new FileWriter(file, true)), true);
            writer.println("\r\n------------------------------------------Exception url link :---------------------------------\r\n\r\n");
            writer.print(orginalUrl);
            writer.flush();
            writer.close();
        } catch (Exception e) {
            MyLogger.getLogger(TAG).e("dump url info failed", e);
        }
    }

    /** 将异常信息写入SD卡上的crash.log */
    private void dumpExceptionToSingleFileOnSDCard(Throwable ex) throws IOException {
        MyLogger.getLogger(TAG).d("dumpExceptionToSdCard");

        // When external storage is not mounted, the report is skipped without throwing, so the
        // caller's IOException branch is not reached.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            MyLogger.getLogger(TAG).w("sdcard unmounted,skip dump exception");
            return;
        }

        File file = new File(PATH + FILE_NAME);
        if (!file.exists()) {
            // createNewFile throws IOException if the file cannot be created, for example when the
            // folder does not exist. That is the only failure passed up to uncaughtException.
            file.createNewFile(); // 新建文件
        }

        long current = System.currentTimeMillis();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = formatter.format(new Date(current)) + "\r\n"; // 格式化当前时间
        try {
            // The file is opened without append, so each crash replaces the previous report and
            // crash.log holds only the latest one.
            PrintWriter writer = new PrintWriter(new BufferedWriter(new FileWriter(file)));
            writer.println(date);
            // 写入手机信息
            dumpPhoneInfo(writer);
            // 写入错误信息
            writer.println("------------------------------------------Exception statck trace :---------------------------------\r\n\r\n");
            // printStackTrace already includes the "Caused by" chain, so the loop below prints
            // each cause again. For A caused by B caused by C, the file gets A's full trace, then
            // B's trace with C, then C's.
            ex.printStackTrace(writer);
            Throwable cause = ex.getCause();
            while (cause != null) {
                cause.printStackTrace(writer);
                cause = cause.getCause();
            }

            writer.close();
        } catch (Exception e) {
            MyLogger.getLogger(TAG).e("dump crash info failed");
        }
    }

    /** 收集手机信息 */
    private void dumpPhoneInfo(PrintWriter writer) throws PackageManager.NameNotFoundException {
        // The same device summary also goes to the app log. For example, release "13", SDK 33,
        // maker "X" and model "Y" give "13-33--X--Y".
        MyLogger.getLogger(TAG).e(Build.VERSION.RELEASE + "-" + Build.VERSION.SDK_INT + "--"
                + Build.MANUFACTURER + "--" + Build.MODEL);
        PackageManager pm = mContext.getPackageManager();
        // The app's own package info supplies versionName and versionCode, written as name_code,
        // for example "2.1_21".
        PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
        writer.print("App Version: ");
        writer.print(pi.versionName);
        writer.print('_');
        writer.println(pi.versionCode);
        // Printing "\r\n" with println leaves a blank line between sections of the report.
        writer.println("\r\n");
        // Android版本号
        writer.print("OS Version: ");
        writer.print(Build.VERSION.RELEASE);
        writer.print("_");
        writer.println(Build.VERSION.SDK_INT);
        writer.println("\r\n");
        // 手机制造商和型号

        writer.print("Vendor: ");
        writer.println(Build.MANUFACTURER);
        writer.print("Model: ");
        writer.println(Build.MODEL);
        writer.println("\r\n");
        // CPU架构
        writer.print("CPU ABI: ");
        writer.println(Build.CPU_ABI);
        writer.println("\r\n");
    }

    /**
     * 在后台线程中检查上次异常的crash.log是否存在
     */
    public void uploadSingleExceptionToServer() {
        MyLogger.getLogger(TAG).d("CrashHandleruploadSingleExceptionToServer");

        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(PATH + FILE_NAME);
                if (file.exists() && file.isFile()) {
                }
            }
        }).start();

    }

    /**
     * Uploads the zip; SendLogEvent(true) is posted only when the server replies with status
     * "600", after feedback is submitted with content, type and the returned original_link. Any
     * other outcome posts false. If the debug folder is missing or empty, nothing is uploaded and
     * no event is posted.
     */
    public void sendLogFile(String content, int type) {
        MyLogger.getLogger(TAG).d("sendLogFile");
        String debugLogPath = FileUtil.MTC_LOG_PATH + File.separator + "debug";
        MyLogger.getLogger(TAG).d("sendLogFile，debugLogPath：" + debugLogPath);
        //利用路径生成新的debug上传的路径
        String debugUploadPath =  debugLogPath.replace("debug", "debugupload");
        MyLogger.getLogger(TAG).d("sendLogFile，debugUploadPath：" + debugUploadPath);
        File debugUploadPathFile = new File(debugUploadPath);
        if(!debugUploadPathFile.exists()){
            // mkdir creates only the last folder, which is enough because it sits under the same
            // parent as the debug folder. Its result is not checked, so a failure would show up as
            // an exception from createZip.
            debugUploadPathFile.mkdir();
        }
        File file = new File(debugLogPath);
        File[] files = file.listFiles();
        if(files != null && files.length > 0){
            try {
                // The zip is written into the upload folder rather than the debug folder, so it is
                // never among the files being zipped. An existing debug.zip is overwritten.
                this.createZip(files,debugUploadPath,"debug.zip");
                MyLogger.getLogger(TAG).d("createZip success");
                File debuggupload = new File(debugUploadPath + File.separator+"debug.zip");
                JSONObject params = new JSONObject();
                params.put("type", "other");
                params.put("fileName", debuggupload.getName());

                new HttpPostTask().uploadFile(LCChatConfig.ServerConfig.getSmallFileAddress(),
                        debuggupload.getAbsolutePath(),
                        params, new ProgressListener() {
                            @Override
                            public void update(int bytesRead, boolean done) {
                            }

                            @Override
                            public void onSuccess(Response response) {
                                try {
                                    MyLogger.getLogger(TAG).d("onSuccess code：" + response.code());
                                    if (response.isSuccessful()) {
                                        // The body can be read only once, so it is stored in
                                        // resultStr. optString returns "" when status is absent,
                                        // so only the exact string "600" counts as success.
                                        String resultStr = response.body().string();
                                        MyLogger.getLogger(TAG).d("onSuccess result：" + resultStr);
                                        JSONObject result = new JSONObject(resultStr);
                                        String status = result.optString("status");
                                        if(status != null && status.equals("600")) {
                                            SettingManager.getInstance().feedBack(content, type, result.optString("original_link"));
                                            EventBus.getDefault().post(new SendLogEvent(true));
                                            // Returning here skips the failure event below, so
                                            // exactly one SendLogEvent is posted per response.
                                            return;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Reached for non-success HTTP codes, for any status other than
                                // "600", and for any exception while reading or parsing the body.
                                EventBus.getDefault().post(new SendLogEvent(false));
                            }

                            @Override
                            public void onError(String msg) {
                                EventBus.getDefault().post(new SendLogEvent(false));
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
                MyLogger.getLogger(TAG).e("Exception", e);
                EventBus.getDefault().post(new SendLogEvent(false));
            }
        }
    }

    /**
     * Each file becomes a flat entry named only by its file name, so folder structure is lost. Two
     * files with the same name make putNextEntry throw, and a subfolder in the array makes
     * FileInputStream throw.
     */
    public void createZip(File[] files , String targetDir, String zipFileName) throws IOException {
        ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(new File(targetDir + "/" + zipFileName)));
        for(File file : files){
            InputStream is = new FileInputStream(file);
            String fileName = file.getName();
            //ZipEntry代表一个文件,被添加到压缩文件中
            ZipEntry ze = new ZipEntry(fileName);
            ze.setSize(file.length());
            zos.putNextEntry(ze);
            byte[] buff = new byte[1024];
            int len = -1;
            // Copies in 1024-byte chunks until read returns -1. For example, a 2500-byte file is
            // read as 1024, 1024 and 452 bytes.
            while(-1 != (len = is.read(buff))){
                zos.write(buff, 0, len);
            }
            is.close();
        }
        // Closing the zip stream finishes the last entry and writes the zip's central directory;
        // without it the archive would be unreadable.
        zos.close();
    }

    /**
     * Works like the array version but takes paths. A path that does not exist throws
     * FileNotFoundException and stops the zip at that point.
     */
    public void createZip(List<String> files , String targetDir, String zipFileName) throws IOException {
        ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(new File(targetDir + "/" + zipFileName)));
        for(String filePath : files){
            File file = new File(filePath);
            InputStream is = new FileInputStream(file);
            String fileName = file.getName();
            //ZipEntry代表一个文件,被添加到压缩文件中
            ZipEntry ze = new ZipEntry(fileName);
            ze.setSize(file.length());
            zos.putNextEntry(ze);
            byte[] buff = new byte[1024];
            int len = -1;
            while(-1 != (len = is.read(buff))){
                zos.write(buff, 0, len);
            }
            is.close();
        }
        zos.close();
    }

    /**
     * The whole file is read into memory and sent as the content field. The file is removed only
     * after the server accepts it.
     */
    public void sendFile(final File file) {
        MyLogger.getLogger(TAG).d("CrashHandlersendCrashFile");
        String fileContent = readFileToString(file);
        uploadlog(fileContent, file);
    }

    /**
     * 上传json数据到崩溃日志服务器接口
     */
    private void uploadlog(final String content, final File file) {
        // The request is always started from the UI thread, whatever thread calls uploadlog.
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                RequestParams params = new RequestParams();
                params.put("from", "yiqi");
                params.put("content", content);
                HttpEqClient.post("/neas2/v1/logs", params, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        MyLogger.getLogger(TAG).e("CrashLog post failer" + headers + ",responseString" + responseString);
                        EventBus.getDefault().post(new SendLogEvent(false));
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        MyLogger.getLogger(TAG).e("CrashLog post success" + responseString);
                        if (file != null) {
                            // Moves the sent file to PATH followed by the current time in
                            // milliseconds, then deletes it, so the next crash starts a fresh
                            // crash.log.
                            File backup = new File(PATH + System.currentTimeMillis());
                            file.renameTo(backup);
                            backup.delete();
                        }
                        EventBus.getDefault().post(new SendLogEvent(true));
                    }
                });
            }
        });

    }

    /**
     * Reads the file as UTF-8 and ends every line with \r\n, so a file holding "a\nb" returns
     * "a\r\nb\r\n". On a read error it returns whatever was read so far, possibly "". Running out
     * of memory returns the text "OutOfMemoryError" instead.
     */
    private static String readFileToString(File file) {
        StringBuilder json = new StringBuilder();
        BufferedReader buf = null;
        try {
            InputStreamReader inputReader = new InputStreamReader(new FileInputStream(file),
                    "UTF-8");
            buf = new BufferedReader(inputReader);
            String line = "";
            while ((line = buf.readLine()) != null) {
                json.append(line).append("\r\n");
            }
        } catch (Exception e) {
            MyLogger.getLogger("all").e("", e);
        } catch (OutOfMemoryError e) {
            json = new StringBuilder("OutOfMemoryError");
            MyLogger.getLogger("all").e("", e);
        } finally {
            // Closing the reader also closes the wrapped file stream. The null check covers
            // failures before the reader was built.
            if (buf != null) {
                try {
                    buf.close();
                } catch (IOException e) {
                    MyLogger.getLogger("all").e("", e);
                }
            }
        }
        return json.toString();
    }

    /**
     * Uploads one file on a background thread and returns the server's original_link, or null.
     * onPostExecute then decides what to send to the log endpoint.
     */
    private class FileUploadAsyncTask extends AsyncTask<File, Void, String> {

        @Override
        protected String doInBackground(File... urls) {
            MyLogger.getLogger(TAG).d("FileUploadAsyncTask doInBackGround:");
            File file = urls[0];

            UploadFileAsync.ResponseHandler handler = UploadFileAsync.post("/file/rest/uploadservices/uploadfile", file,
                    null);
            MyLogger.getLogger(TAG).d(
                    "FileUploadAsyncTask doInBackGround:responseString:----- " + (handler.responseString == null)
                            + handler.responseString);
            // A missing handler, an empty body or any status other than 200 all give null.
            if (handler == null || TextUtils.isEmpty(handler.responseString) || handler.statusCode != 200) {
                return null;
            }
            try {
                com.alibaba.fastjson.JSONObject result = com.alibaba.fastjson.JSONObject.parseObject(handler.responseString);

                // Only a JSON body that carries original_link counts as a successful upload.
                if (!result.containsKey("original_link")) {
                    return null;
                }

                String url = result.getString("original_link");

                // Adding the link to crash.log first means the sendFile call in onPostExecute
                // uploads the crash report together with the stored file's link.
                dumpLogUrlToSingleFileOnSDCard(url);

                return url;

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the UI thread, and an existing crash.log takes priority. The bare link is
            // posted only when there is no crash.log and the upload returned a link. With neither,
            // nothing is sent and no event is posted.
            File file = new File(PATH + FILE_NAME);
            if (file.exists() && file.isFile()) {
                sendFile(file);
            } else {
                if (!TextUtils.isEmpty(result)) {
                    uploadlog(result, null);
                }
            }
        }
    }

}
