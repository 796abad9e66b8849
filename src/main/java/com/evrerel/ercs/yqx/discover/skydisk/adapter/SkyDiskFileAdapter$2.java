/*
 * Per-row upload callback that keeps one SkyDisk and its row's view holder. It answers
 * UploadManager's start, progress, success and failure calls by updating that row and the
 * adapter's list, and on success or failure posts a TaskFileUploadEvent on the default EventBus.
 * No post is made directly: a join point and an AroundClosure holding the post's arguments go to
 * Hugo.eventBusLog, and the closure's run calls back into post_aroundBody0 or post_aroundBody2 to
 * post. The static initializer must build both join-point parts before either callback runs.
 */
package com.evrerel.ercs.yqx.discover.skydisk.adapter;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.event.task.TaskFileUploadEvent;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.discover.manager.UploadManager;
import com.evrerel.ercs.yqx.discover.skydisk.bean.SkyDisk;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SkyDiskFileAdapter$2 implements UploadManager.UploadListener {
   private static JoinPoint.StaticPart ajc$tjp_0 = null;
   private static JoinPoint.StaticPart ajc$tjp_1 = null;
   /**
    * Owning adapter; its package-visible list is edited directly when an upload fails.
    */
   final SkyDiskFileAdapter adapter;
   final SkyDisk skyDisk;
   final SkyDiskFileAdapter.ViewItemHolder viewItemHolder;

   static {
      ajc$preClinit();
   }

   /**
    * Builds one static join-point part per post site, each describing EventBus.post(Object)
    * returning void.
    */
   private static void ajc$preClinit() {
      Factory factory = new Factory("SkyDiskFileAdapter.java", SkyDiskFileAdapter$2.class);
      ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 195);
      ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 214);
   }

   SkyDiskFileAdapter$2(SkyDiskFileAdapter adapter, SkyDisk disk, SkyDiskFileAdapter.ViewItemHolder holder) {
      this.adapter = adapter;
      this.skyDisk = disk;
      this.viewItemHolder = holder;
   }

   /**
    * Key used in log lines and in the posted event: the file name, or an empty string when no
    * SkyDisk was given.
    */
   public String getID() {
      boolean hasDisk;
      if(this.skyDisk != null) {
         hasDisk = true;
      } else {
         hasDisk = false;
      }

      String id;
      if(hasDisk) {
         id = this.skyDisk.fileName;
      } else {
         id = "";
      }

      return id;
   }

   /**
    * Drops the row's SkyDisk from the adapter's list, refreshes the whole list, then posts a
    * failure event with status argument 0 through the aspect; with a null skyDisk only the log
    * line runs.
    */
   public void onFailure() {
      try {
         MyLogger.getLogger().d("SkyDiskFileAdapter" + this.getID() + "failure");
         if(this.skyDisk != null) {
            this.adapter.list.remove(this.skyDisk);
            this.adapter.notifyDataSetChanged();
            EventBus bus = EventBus.getDefault();
            Object event = new TaskFileUploadEvent(this.skyDisk, 0, this.getID());
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, bus, event);
            Hugo hugo = Hugo.aspectOf();
            // The order must match the casts in AjcClosure1.run: listener, bus, event, join point.
            Object[] state = new Object[]{this, bus, event, point};
            // the post is routed through the Hugo aspect for logging
            hugo.eventBusLog((new SkyDiskFileAdapter$2$AjcClosure1(state)).linkClosureAndJoinPoint(4112));
         }
      } catch (Throwable thrown) {
         // Re-raises whatever the aspect path throws, checked or not, without wrapping it.
         throw rethrow(thrown);
      }

   }

   /**
    * Runs in place of the original call; target and point are carried along, but only bus and
    * event are used.
    */
   static final void post_aroundBody0(SkyDiskFileAdapter$2 target, EventBus bus, Object event, JoinPoint point) {
      bus.post(event);
   }

   /**
    * Passes the reported value straight to the row's bar.
    */
   public void onProgress(int progress) {
      this.viewItemHolder.uploadbar.setProgress(progress);
   }

   /**
    * Switches the row to the uploading look: status, hidden content text, a visible bar starting
    * at the saved progress, and the cancel label; 8 and 0 are View.GONE and View.VISIBLE.
    */
   public void onStart() {
      MyLogger.getLogger().e("SkyDiskFileAdapter" + this.getID() + "onstart");
      if(this.skyDisk != null) {
         this.skyDisk.status = SkyDisk.FILE_UPLOADING;
         this.viewItemHolder.mContentTv.setVisibility(8);
         this.viewItemHolder.uploadbar.setVisibility(0);
         this.viewItemHolder.uploadbar.setProgress(this.skyDisk.progress);
         this.viewItemHolder.cancel_upload_file.setVisibility(0);
         this.viewItemHolder.cancel_upload_file.setText("取消上传");
      }

   }

   public void onSuccess(SkyDisk mSkyDisk) {
      try {
         MyLogger.getLogger().d("SkyDiskFileAdapter" + this.getID() + "success");
         if(this.skyDisk != null) {
            // Copies the server's fields into the same SkyDisk object the list holds, so the row
            // keeps its identity; progress is not among the copied fields.
            this.skyDisk.fileName = mSkyDisk.fileName;
            this.skyDisk.status = mSkyDisk.status;
            this.skyDisk.is_dir = mSkyDisk.is_dir;
            this.skyDisk.filePath = mSkyDisk.filePath;
            this.skyDisk.bytes = mSkyDisk.bytes;
            this.skyDisk.fileSize = mSkyDisk.fileSize;
            this.skyDisk.id = mSkyDisk.id;
            this.skyDisk.uploadCreator = mSkyDisk.uploadCreator;
            this.skyDisk.version = mSkyDisk.version;
            this.skyDisk.createTime = mSkyDisk.createTime;
            this.adapter.notifyDataSetChanged();
            EventBus bus = EventBus.getDefault();
            // The success event uses status argument 1, and getID now returns the file name as it
            // stands after the copy above.
            Object event = new TaskFileUploadEvent(this.skyDisk, 1, this.getID());
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, bus, event);
            Hugo hugo = Hugo.aspectOf();
            Object[] state = new Object[]{this, bus, event, point};
            hugo.eventBusLog((new SkyDiskFileAdapter$2$AjcClosure3(state)).linkClosureAndJoinPoint(4112));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }

   }

   /**
    * Success-site counterpart of post_aroundBody0, called from AjcClosure3.run.
    */
   static final void post_aroundBody2(SkyDiskFileAdapter$2 target, EventBus bus, Object event, JoinPoint point) {
      bus.post(event);
   }

   // rethrows a checked throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
