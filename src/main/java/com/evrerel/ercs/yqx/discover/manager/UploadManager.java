/*
 * Tracks file uploads by a caller-chosen id, keeping for each id a listener, an HttpHandler and a
 * MyStatusFile entry in filelist. uploadFile starts one multipart POST per id; calling it again
 * with a live id only swaps in the new listener. The request callbacks update the entry's status
 * and progress, notify whichever listener is current for the id, and after success or failure drop
 * all three records for the id. cancelUpload drops them early and cancels the request. The maps
 * and list are plain collections with no locking.
 */
package com.evrerel.ercs.yqx.discover.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.temphttp.HttpUtils;
import com.evrerel.ercs.tech.net.temphttp.http.HttpException;
import com.evrerel.ercs.tech.net.temphttp.http.HttpHandler;
import com.evrerel.ercs.tech.net.temphttp.http.RequestParams;
import com.evrerel.ercs.tech.net.temphttp.http.ResponseInfo;
import com.evrerel.ercs.tech.net.temphttp.http.callback.RequestCallBack;
import com.evrerel.ercs.tech.net.temphttp.http.client.HttpRequest;
import com.evrerel.ercs.yqx.discover.skydisk.bean.SkyDisk;
import com.evrerel.ercs.yqx.main.manager.AccountManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadManager {
    /**
     * Listeners are looked up by id at each callback, so replacing one here sends every later
     * event for that id to the new listener.
     */
    Map<String,UploadListener> mListeners=new HashMap<String,UploadListener>();

    /**
     * Returns a copy, so changes to the returned map do not reach mListeners.
     */
    public Map<String, UploadListener> getListeners() {
        Map<String,UploadListener> listeners=new HashMap<>(mListeners);
        return listeners;
    }
    /**
     * Filled only after send returns; cancelUpload and the zero-total branch look the handler up
     * here.
     */
    Map<String, HttpHandler> mHttpHandlers = new HashMap<String, HttpHandler>();
    /**
     * progress holds a 0–100 percentage set in onLoading; status starts as SkyDisk.FILE_WAITING
     * and becomes SkyDisk.FILE_UPLOADING when the request starts.
     */
    public class MyStatusFile{
        File file;
        int progress;
        int status;
        String parentPath;
        MyStatusFile(File file, int progress, int status,String parentPath){
            this.file = file;
            this.progress = progress;
            this.status = status;
            this.parentPath=parentPath;
        }
        public File getFile() {
            return file;
        }

        public void setFile(File f){
            this.file = f;
        }

        public String getParentPath() {
            return parentPath;
        }

        public void setParentPath(String parentPath) {
            this.parentPath=parentPath;
        }

        public int getProgress(){
            return progress;
        }

        public int getStatus() {
            return status;
        }

        public void setProgress(int p){
            this.progress = p;
        }

        public void setStatus(int s){
            this.status = s;
        }
    }

    public static final int FILE_CANCEL = 5;
    public static final int FILE_LOADING = 6;
    public static final int FILE_WAITING = 7;

    /**
     * Returns the live list, so callers see entries appear and disappear as uploads start and end.
     */
    public List<MyStatusFile> getFilelist() {
        return filelist;
    }

    List<MyStatusFile> filelist =new ArrayList<MyStatusFile>();
    public UploadManager(){
    }
    /**
     * Set lazily by getInstance; the constructor is public as well, so another instance would keep
     * its own separate maps and list.
     */
    public static  UploadManager instance = null;

    /**
     * 获取上传管理器单例对象
     */
    public static synchronized UploadManager getInstance() {
        if (instance == null) {
            instance = new UploadManager();
        }
        return instance;
    }

    public  interface UploadListener{
        void onStart();
        void onProgress(int progress);
        void onSuccess(SkyDisk skyDisk);
        void onFailure();
        String getID();
    }

    /**
     * Removes the listener, the first filelist entry whose file name equals id, and the handler,
     * cancelling its request. The list match works only when the caller used the file name as id,
     * and a handler must still be stored for id or get(id).cancel() throws.
     */
    public void cancelUpload(File file,String id){
        mListeners.remove(id);
        for(int i=0;i<filelist.size();i++){
            MyStatusFile myfile=filelist.get(i);
            if(myfile.getFile().getName().equals(id)){
                filelist.remove(i);
                break;
            }
        }
        mHttpHandlers.get(id).cancel();
        mHttpHandlers.remove(id);
    }

    /**
     * Only replaces a listener for an id that is already tracked and never adds one, so a screen
     * can reattach to an upload that is still running.
     */
    public void getloadingInfo(File file,String id,UploadListener uploadListener){
        if(mListeners.get(id)!=null){
            mListeners.put(id,uploadListener);
        }
    }


    /**
     * With a tracked id this just swaps the listener and sends nothing. Otherwise it registers the
     * listener, adds a waiting entry with progress 0, builds a POST carrying the bearer token and
     * the file, and stores the returned handler.
     */
    public void uploadFile(String url,File file,String id,String path,String task_id,UploadListener uploadListener){
            MyLogger.getLogger().d("UploadManager:url:"+url);
            if (mListeners.get(id) != null) {
                mListeners.put(id, uploadListener);
            } else {
                mListeners.put(id, uploadListener);
                final MyStatusFile myStatusFile = new MyStatusFile(file,0,SkyDisk.FILE_WAITING,path);
                filelist.add(myStatusFile);
                RequestParams params = new RequestParams();
                //Authorization
                params.addHeader("Authorization", "Bearer " + AccountManager.getInstance().getAccess_token());
                String fileName=file.getName();
                    params.addBodyParameter("file",file);
                // path and task_id are sent only when non-empty; the path is also kept as the
                // entry's parentPath.
                if(!TextUtils.isEmpty(path)){
                    params.addBodyParameter("path",path);
                }
                if(!TextUtils.isEmpty(task_id)) {
                    params.addBodyParameter("task_id",task_id);
                }
                HttpUtils sHttpUtils = HttpUtils.getInstance();
                // Each callback below holds this upload's myStatusFile and id, so
                // filelist.remove(myStatusFile) removes exactly this entry by identity even when
                // other uploads share the list.
                HttpHandler mHttpHandler = sHttpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                        myStatusFile.setStatus(SkyDisk.FILE_UPLOADING);
                        getListeners().get(id).onStart();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                        super.onLoading(total, current, isUploading);
                    /* total为0时按上传失败处理 */
                        if (total == 0) {
                            // The request is stopped so it does not keep reporting for this id.
                            HttpHandler handler = mHttpHandlers.get(id);
                            if (handler != null) {
                                handler.cancel();
                            }
                            onFailure(null, null);
                        } else {
                            // 100 * current is long arithmetic because current is long, so large
                            // files do not overflow before the cast; for example current 512 of
                            // total 2048 gives 25.
                            int mProgress = (int) (100 * current / total);
                            myStatusFile.setProgress(mProgress);
                            getListeners().get(id).onProgress(mProgress);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        MyLogger.getLogger().d("UploadManager:success"+responseInfo.result);

                        JSONObject jsonObject=null;
                        try {
                            // Non-JSON text, or a JSON array that fails the cast, lands in the
                            // catch and is reported as a failure, which drops the id's entries.
                            jsonObject = (JSONObject) JSON.parse(responseInfo.result);
                        }catch (Exception e){
                            MyLogger.getLogger().e("May hijack by 139!");
                            onFailure(null, responseInfo.result);
                            return;
                        }
                        // A parse that yields null is handled the same way as an unparsable body.
                        if (jsonObject == null){
                            onFailure(null, responseInfo.result);
                            return;
                        }


                        // Fields are set only when their key is present, except create_time, which
                        // getLongValue reads as 0 when absent.
                        SkyDisk skyDisk = new SkyDisk();
                        if (jsonObject.containsKey("is_dir")){
                            skyDisk.is_dir = jsonObject.getBoolean("is_dir");
                        }
                        skyDisk.createTime = jsonObject.getLongValue("create_time");
                        if (jsonObject.containsKey("path")){
                            skyDisk.filePath = jsonObject.getString("path");
                            // Keeps the text after the last "/", so "/docs/a.pdf" gives "a.pdf";
                            // with no slash lastIndexOf gives -1, the start becomes 0 and the
                            // whole path is kept.
                            skyDisk.fileName = skyDisk.filePath.substring(skyDisk.filePath.lastIndexOf("/")+1);
                        }
                        if (jsonObject.containsKey("bytes")){
                            skyDisk.bytes = jsonObject.getLongValue("bytes");
                        }
                        if (jsonObject.containsKey("size_string")){
                            skyDisk.fileSize = jsonObject.getString("size_string");
                        }
                        if (jsonObject.containsKey("id")){
                            skyDisk.id = jsonObject.getString("id");
                        }
                        if (jsonObject.containsKey("creator_id")){
                            skyDisk.uploadCreator = jsonObject.getString("creator_id");
                        }
                        if (jsonObject.containsKey("version")){
                            skyDisk.version = jsonObject.getString("version");
                        }
                        skyDisk.status = SkyDisk.FILE_DONE;

                        // The listener is told before the records go, and the later removals leave
                        // the id untracked so a new uploadFile with it starts a fresh request.
                        getListeners().get(id).onSuccess(skyDisk);
                        mListeners.remove(id);
                        filelist.remove(myStatusFile);
                        mHttpHandlers.remove(id);
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        MyLogger.getLogger().d("UploadManager:failure ["+(error == null ? "" : error.getExceptionCode())+"]"+msg);
                        // Also reached from the zero-total branch and from bad response bodies,
                        // where error is null and the log shows an empty code.
                        getListeners().get(id).onFailure();
                        mListeners.remove(id);
                        filelist.remove(myStatusFile);
                        mHttpHandlers.remove(id);
                    }
                });
                // Stored after send returns, which lets cancelUpload and the zero-total branch
                // find the handler.
                mHttpHandlers.put(id, mHttpHandler);
            }

    }


}
