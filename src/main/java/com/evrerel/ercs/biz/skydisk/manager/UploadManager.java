/*
 * Runs multipart POST uploads of local files to a caller-given URL, keyed by a caller-chosen id,
 * and passes progress and results to one UploadListener per id. Three collections share that id:
 * mListeners, mHttpHandlers and filelist of MyStatusFile rows. uploadFile fills all three, and the
 * request callbacks or cancelUpload empty them again. A repeated uploadFile or getloadingInfo for
 * an id still in mListeners only swaps its listener, so a new screen can take over a running
 * upload. None of the collections is synchronized.
 */
package com.evrerel.ercs.biz.skydisk.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.biz.skydisk.bean.SkyDisk;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.net.temphttp.HttpUtils;
import com.evrerel.ercs.tech.net.temphttp.http.HttpException;
import com.evrerel.ercs.tech.net.temphttp.http.HttpHandler;
import com.evrerel.ercs.tech.net.temphttp.http.RequestParams;
import com.evrerel.ercs.tech.net.temphttp.http.ResponseInfo;
import com.evrerel.ercs.tech.net.temphttp.http.callback.RequestCallBack;
import com.evrerel.ercs.tech.net.temphttp.http.client.HttpRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadManager {
    private static final String TAG = "sky UploadManager";

    public static final int FILE_LOADING = 6;//正在上传
    public static final int FILE_WAITING = 7;//等待上传
    public static final int FILE_CANCEL = 5;
    /**
     * Created lazily by getInstance and then shared.
     */
    public static UploadManager instance = null;

    /**
     * An id having an entry here is what marks its upload as running.
     */
    Map<String, UploadListener> mListeners = new HashMap<>();
    /**
     * Kept so that a running request can be cancelled by id.
     */
    Map<String, HttpHandler> mHttpHandlers = new HashMap<>();


    public interface UploadListener {
        public abstract void onStart();
        public abstract void onFailure();
        public abstract void onProgress(int progress);
        public abstract void onSuccess(SkyDisk skyDisk);
        public abstract String getID();
    }

    /**
     * One row per pending upload: status starts at SkyDisk.FILE_WAITING and becomes FILE_UPLOADING
     * when the request starts, and progress runs from 0 to 100.
     */
    public class MyStatusFile {
        File file;
        int progress;
        int status;
        String parentPath;

        MyStatusFile(File f, int p, int s, String parentPath) {
            this.file = f;
            this.progress = p;
            this.status = s;
            this.parentPath = parentPath;
        }


        public File getFile() {
            return file;
        }

        public void setFile(File file) {
            this.file = file;
        }

        public String getParentPath() {
            return parentPath;
        }

        public void setParentPath(String parentPath) {
            this.parentPath = parentPath;
        }

        public int getProgress() {
            return progress;
        }

        public int getStatus() {
            return status;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * A fresh copy on each call, so a listener swapped in by uploadFile or getloadingInfo is seen
     * by the next callback.
     */
    public Map<String, UploadListener> getListeners() {
        return new HashMap<String, UploadListener>(mListeners);
    }

    List<MyStatusFile> filelist = new ArrayList<>();

    /**
     * Returns the live list, so changes made through it affect the manager.
     */
    public List<MyStatusFile> getFilelist() {
        return filelist;
    }

    public static synchronized UploadManager getInstance() {
        if(instance==null) {
            instance = new UploadManager();
        }
        return instance;
    }

    /**
     * A filelist row is removed only when its file name equals id. The id must still have a
     * handler in mHttpHandlers, because the handler is read and cancelled with no null check.
     */
    public void cancelUpload(File f, String id ){
        mListeners.remove(id);
        for(int i=0; i<filelist.size(); i++){
            if(filelist.get(i).getFile().getName().equals(id)){
                filelist.remove(i);
                break;
            }
        }
        mHttpHandlers.get(id).cancel();
        mHttpHandlers.remove(id);
    }

    /**
     * Replaces the listener only for an id whose upload is running; for an unknown id nothing
     * happens.
     */
    public void getloadingInfo(File f, String id, UploadListener newListener ){
        if(mListeners.get(id)  == null ) {
        } else {
            mListeners.put(id, newListener);
        }
    }


    public void uploadFile(String url, File f, String id, String destPath, String taskId, final UploadListener newListener) {
        MyLogger.getLogger(TAG).d("uploadFile, url:"+url);
        if(mListeners.get(id)  == null ) {
        } else {
            // an upload for this id is already running: only swap the listener
            mListeners.put(id, newListener);
            return;
        }
        mListeners.put(id, newListener);
        // The row starts waiting at 0 percent, with destPath kept as its parent path.
        final MyStatusFile myStatusFile = new MyStatusFile(f, 0, SkyDisk.FILE_WAITING, destPath);
        filelist.add(myStatusFile);

        RequestParams params = new RequestParams();
        final String filename = f.getName();
        // The target folder is sent only when destPath is non-empty.
        if(!TextUtils.isEmpty(destPath)){
            params.addBodyParameter("path", destPath);
        }

        // A JSONException is only printed, so the request still goes out with whatever fields were
        // put before it.
        IMain mainMediatorService = MediatorHelper.getModuleApi(IMain.class);
        JSONObject param = new JSONObject();
        try {
            param.put("userId", ""+mainMediatorService.getUid());
            param.put("corpId", ""+mainMediatorService.getCid());
            param.put("filename", filename);
            param.put("username", mainMediatorService.getUName());
            if(!TextUtils.isEmpty(taskId)) {
                param.put("taskId", taskId);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // The sign header is derived from the param header value, which is built from the current
        // time and a fresh UUID, so every request carries new values.
        long now = CommonUtils.getCurrentTime();
        String uuid = CommonUtils.getUUID();
        String base64_value = HttpEqClient.generateParamValue(now, uuid);
        params.addHeader("param", base64_value);
        String sign_value = HttpEqClient.generateMd5Value(base64_value);
        params.addHeader("sign", sign_value);
        String token = UserInfoSP.getToken();
        params.addHeader("Authorization", token);

        params.addBodyParameter("file", f);
        params.addBodyParameter("param", param.toString());
        HttpUtils http = HttpUtils.getInstance();
        // send hands back the handler that cancelUpload and onLoading use later.
        HttpHandler mHttpHandler = http.send(HttpRequest.HttpMethod.POST,
                url,
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        // The listener is looked up through getListeners on every callback, so the
                        // current one for the id is reached.
                        myStatusFile.setStatus(SkyDisk.FILE_UPLOADING);
                        getListeners().get(id).onStart();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                        super.onLoading(total, current, isUploading);
                        if(total == 0){
                            // the request is stopped so it does not keep reporting for this id
                            HttpHandler handler = mHttpHandlers.get(id);
                            if(handler != null){
                                handler.cancel();
                            }
                            // onFailure notifies the listener and drops it
                            onFailure(null, null);
                        } else {
                            // The product is taken before dividing so fractions survive: current
                            // 512 of total 2048 gives 51200 / 2048 = 25, while 512 / 2048 alone
                            // would be 0.
                            int progress = (int) (100 * current / total);
                            myStatusFile.setProgress(progress);
                            getListeners().get(id).onProgress(progress);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        MyLogger.getLogger(TAG).d("uploadFile:success, result:" + arg0.result);
                        com.alibaba.fastjson.JSONObject jsonObject;
                        try {
                            // If the result does not parse as a JSON object, this reports failure
                            // to the listener and drops the id's entries.
                            jsonObject = (com.alibaba.fastjson.JSONObject) JSON.parse(arg0.result);
                        } catch (Exception e) {
                            MyLogger.getLogger(TAG).e("May hijack by 139!");
                            onFailure(null, arg0.result);
                            return;
                        }
                        // A parse that yields null is reported as a failure in the same way.
                        if(jsonObject == null){
                            onFailure(null, arg0.result);
                            return;
                        }

                        // Only keys present in the response are copied; any missing one leaves the
                        // field at its default (null, 0 or false).
                        SkyDisk skyDisk = new SkyDisk();
                        if(jsonObject.containsKey("is_dir")){
                            skyDisk.is_dir = jsonObject.getBoolean("is_dir");
                        }
                        // createTime is read as a Date and stored as epoch milliseconds.
                        Date date = jsonObject.getDate("createTime");
                        if(date != null){
                            skyDisk.createTime = date.getTime();
                        }
                        if(jsonObject.containsKey("fileLink")){
                            skyDisk.filePath = jsonObject.getString("fileLink");
                        }
                        if(jsonObject.containsKey("filename")){
                            skyDisk.fileName= jsonObject.getString("filename");
                        }
                        if(jsonObject.containsKey("sizeLong")){
                            skyDisk.bytes= jsonObject.getLongValue("sizeLong");
                        }
                        if(jsonObject.containsKey("sizeString")){
                            skyDisk.fileSize= jsonObject.getString("sizeString");
                        }
                        if(jsonObject.containsKey("id")){
                            skyDisk.id= jsonObject.getString("id");
                        }
                        if(jsonObject.containsKey("creatorId")){
                            skyDisk.uploadCreator= jsonObject.getString("creatorId");
                        }
                        if(jsonObject.containsKey("version")){
                            skyDisk.version= jsonObject.getString("version");
                        }
                        if(jsonObject.containsKey("creatorName")){
                            skyDisk.creatorName= jsonObject.getString("creatorName");
                        }

                        skyDisk.status = SkyDisk.FILE_DONE;

                        // The listener is told first, and the id's entries are removed after.
                        getListeners().get(id).onSuccess(skyDisk);
                        mListeners.remove(id);
                        filelist.remove(myStatusFile);
                        mHttpHandlers.remove(id);
                    }

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        MyLogger.getLogger(TAG).e("uploadFile:failure ["+(arg0 != null ? arg0.getExceptionCode() : "")+"]" + arg1);
                        getListeners().get(id).onFailure();
                        mListeners.remove(id);
                        filelist.remove(myStatusFile);
                        mHttpHandlers.remove(id);
                    }

                }
        );
        // Until this put runs, the id has no handler, so a lookup made before it finds none; the
        // onLoading path checks for that.
        mHttpHandlers.put(id, mHttpHandler);
    }



}
