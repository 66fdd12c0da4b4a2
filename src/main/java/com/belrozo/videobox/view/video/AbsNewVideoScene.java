/*
 * Base class for a video scene that owns a list of renderer units drawn into one rectangle of the
 * GL view, defined by an offset and a view size. Subclasses create units in onCreateUnits, which
 * runs only once a positive size arrives through updateSize or onViewSizeChanged. resetScene tears
 * the units down and returns the scene to an uncreated, unstarted, zero-size state. start and stop
 * flip a started flag and call onLayoutChanged followed by onStart or onStop; if units are created
 * after start, onStart runs a second time. Work posted through runOnGLThread before the renderer
 * is initialized is queued and runs when the first size arrives, and units handed over by another
 * scene wait in a separate pending list until releaseUnits destroys them.
 */
package com.belrozo.videobox.view.video;

import android.graphics.Rect;
import android.view.MotionEvent;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.conference.helper.ConfActivityUtils;
import com.belrozo.videobox.conference.helper.ConfLayoutUtils;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.GLButton;
import com.belrozo.videobox.confapp.GLImage;
import com.belrozo.videobox.confapp.IRendererUnit;
import com.belrozo.videobox.confapp.RendererUnitInfo;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.VideoUnit;
import com.belrozo.videobox.scene.unit.UserRenderUnit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.ZMLog;

public abstract class AbsNewVideoScene implements GestureListener, VideoStatusListener, RendererEventListener {
   public static final int PAGE_SIZE = 45;
   private static final String TAG = "AbsNewVideoScene";
   protected final VideoSceneHost host;
   private boolean audioOnly = false;
   private boolean forceLayout = false;
   private int offsetX = 0;
   private int offsetY = 0;
   private boolean paused = false;
   /**
    * Holds units moved here by another scene's transferUnitsTo; touch, layout, idle and status
    * handling never visit them, and only releaseUnits destroys them.
    */
   private List<IRendererUnit> pendingUnits;
   /**
    * Runnables that runOnGLThread received before the renderer was initialized, kept in posting
    * order.
    */
   private LinkedList<Runnable> pendingTasks;
   /**
    * Set by preload. Combined with paused, it sends reconstruct down the reset-only path, and
    * resetScene(false) reads it to decide whether to preload again.
    */
   private boolean preloading = false;
   private boolean started = false;
   private List<IRendererUnit> units;
   /**
    * Becomes true once onCreateUnits has run with a positive size. It stops createUnits from
    * running twice and is cleared only by resetScene.
    */
   private boolean unitsCreated = false;
   private int viewHeight = 0;
   private int viewWidth = 0;

   public AbsNewVideoScene(VideoSceneHost host) {
      this.units = new ArrayList<>();
      this.pendingUnits = new ArrayList<>();
      this.pendingTasks = new LinkedList<>();
      this.host = host;
   }

   private void queueRunnable(Runnable runnable) {
      this.pendingTasks.add(runnable);
   }

   /**
    * Runs every queued task in insertion order and then empties the queue, so each task runs at
    * most once.
    */
   private void runPendingTasks() {
      Iterator<Runnable> iterator = this.pendingTasks.iterator();

      while(iterator.hasNext()) {
         iterator.next().run();
      }

      this.pendingTasks.clear();
   }

   public void addUnit(IRendererUnit unit) {
      this.units.add(unit);
   }

   public boolean containsUnit(IRendererUnit unit) {
      return this.units.indexOf(unit) >= 0;
   }

   /**
    * Does nothing once units exist, not even the offset reset. The size is stored even when it is
    * zero, but creation waits until both sides are positive; for example, 1080x0 records the width
    * and leaves unitsCreated false.
    */
   public void createUnits(int width, int height, boolean resetOffset) {
      if (!this.unitsCreated) {
         if (resetOffset) {
            this.offsetX = 0;
            this.offsetY = 0;
         }

         this.viewWidth = width;
         this.viewHeight = height;
         if (width > 0 && height > 0) {
            this.onCreateUnits();
            this.unitsCreated = true;
            // The scene may have been started before any size was known. Calling onStart again
            // lets the subclass start the units it has just created.
            if (this.isStarted()) {
               ZMLog.i("AbsNewVideoScene", "onCreateUnits, call onStart again for it has been started");
               this.onStart();
            }
         }

      }
   }

   /**
    * A paused preload is only torn down and is not preloaded again. Otherwise only a force-layout
    * scene is rebuilt.
    */
   public void reconstruct() {
      ZMLog.d("AbsNewVideoScene", "reconstruct");
      if (this.isPreloadPaused()) {
         this.resetScene(true);
      } else {
         if (this.isForceLayout()) {
            this.stop();
            // The size is read before resetScene zeroes it, so the same width and height can
            // recreate the units before start runs again.
            int width = this.getViewWidth();
            int height = this.getViewHeight();
            this.resetScene(true);
            this.updateSize(width, height);
            this.start();
         }

      }
   }

   /**
    * Acts only after units have been created. Pending units are released first. Then every live
    * unit is destroyed and the list is emptied before onDestroyUnits, so subclasses see an empty
    * list at that point.
    */
   protected void resetScene(boolean skipPreload) {
      if (this.isUnitsCreated()) {
         if (this.hasPendingUnits()) {
            this.releaseUnits();
         }

         if (this.units.size() > 0) {
            Iterator<IRendererUnit> iterator = this.units.iterator();

            while(iterator.hasNext()) {
               IRendererUnit unit = iterator.next();
               if (unit != null) {
                  unit.onDestroy();
               }
            }

            this.units.clear();
         }

         this.onDestroyUnits();
         this.unitsCreated = false;
         // started is cleared directly, so onStop is not called during a reset.
         this.started = false;
         this.onLayoutChanged();
         this.offsetX = 0;
         this.offsetY = 0;
         this.viewWidth = 0;
         this.viewHeight = 0;
         // With skipPreload false, a preloading scene whose activity is active preloads again. The
         // units list is now empty, so preload does not skip.
         if (!skipPreload) {
            if (this.isPreloading()) {
               ZMActivity activity = this.getHostActivity();
               if (activity != null) {
                  if (activity.isActive()) {
                     this.preload();
                  }
               }
            }
         }
      }
   }

   public boolean hasPendingUnits() {
      return this.pendingUnits.size() > 0;
   }

   public boolean hasUnits() {
      return this.units.size() > 0;
   }

   /**
    * Stores the size and lays out only when both sides are positive; it never creates units.
    */
   protected void setViewSize(int width, int height) {
      this.viewWidth = width;
      this.viewHeight = height;
      if (width > 0 && height > 0) {
         this.onLayout();
      }

   }

   /**
    * The offset is reset to zero only when units do not exist yet, because createUnits returns
    * early otherwise.
    */
   public void updateSize(int width, int height) {
      this.createUnits(width, height, true);
   }

   protected void onInitialize() {
   }

   public boolean isAudioOnly() {
      return this.audioOnly;
   }

   protected boolean isHostActive() {
      ZMActivity activity = this.host.getConfActivity();
      boolean active;
      if (activity != null && activity.isActive()) {
         active = true;
      } else {
         active = false;
      }

      return active;
   }

   public boolean isUnitsCreated() {
      return this.unitsCreated;
   }

   public void onFrame() {
   }

   public boolean isPreloading() {
      return this.preloading;
   }

   public boolean isPreloadPaused() {
      boolean preloadPaused;
      if (this.isPreloading() && this.paused) {
         preloadPaused = true;
      } else {
         preloadPaused = false;
      }

      return preloadPaused;
   }

   public boolean isStarted() {
      return this.started;
   }

   public boolean isPaused() {
      return this.paused;
   }

   public boolean isForceLayout() {
      return this.forceLayout;
   }

   @Override
   public void onDoubleTap(MotionEvent event) {
   }

   @Override
   public void onDown(MotionEvent event) {
   }

   @Override
   public void onFling(MotionEvent event, MotionEvent event2, float velocityX, float velocityY) {
   }

   @Override
   public void onHostDetached() {
   }

   @Override
   public void onHostResized() {
   }

   public void onIdle() {
      for(int index = 0; index < this.units.size(); ++index) {
         IRendererUnit unit = this.units.get(index);
         if (unit != null) {
            unit.onIdle();
         }
      }

   }

   protected abstract void onLayoutChanged();

   @Override
   public void onPageChanged(List<Integer> list) {
   }

   protected void onPendingCleared() {
   }

   protected void onPostInit() {
   }

   public void onRelayout() {
      ZMLog.i("AbsNewVideoScene", "onRelayout");
      this.relayoutIfCreated();
   }

   @Override
   public void onScroll(MotionEvent event, MotionEvent event2, float distanceX, float distanceY) {
   }

   @Override
   public void onSpeakerChanged(int value) {
   }

   protected abstract void onStart();

   protected abstract void onStop();

   protected void onPaused() {
   }

   /**
    * Units are tried in list order, and only GLButton and GLImage units take touches. The first
    * one that reports the event as handled ends the search, so an earlier unit wins over a later
    * unit that overlaps it.
    */
   public boolean handleTouchEvent(MotionEvent event) {
      boolean handled;
      // While the units are paused, for example right after a preload, no touch is handled.
      if (this.isPaused()) {
         handled = false;
      } else {
         Iterator<IRendererUnit> iterator = this.units.iterator();

         while(true) {
            if (!iterator.hasNext()) {
               handled = false;
               break;
            }

            IRendererUnit unit = iterator.next();
            if (unit instanceof GLButton) {
               if (((GLButton)unit).onTouchEvent(event)) {
                  handled = true;
                  break;
               }
            } else if (unit instanceof GLImage && ((GLImage)unit).onTouchEvent(event)) {
               handled = true;
               break;
            }
         }
      }

      return handled;
   }

   @Override
   public boolean onVideoViewSingleTapConfirmed(MotionEvent event) {
      return false;
   }

   public void onViewSizeChanged(VideoRenderer renderer, int width, int height) {
      // A reported size is treated as new until units have been created, which covers the state
      // resetScene leaves behind.
      if (this.isUnitsCreated()) {
         Iterator<IRendererUnit> iterator = this.units.iterator();

         while(iterator.hasNext()) {
            IRendererUnit unit = iterator.next();
            if (unit != null) {
               // Each unit receives the new size before setViewSize runs onLayout.
               unit.onGLViewSizeChanged(width, height);
            }
         }

         this.setViewSize(width, height);
      } else {
         // Queued tasks run before updateSize. If a queued task creates the units, the updateSize
         // call that follows does nothing, because createUnits returns early.
         this.runPendingTasks();
         this.updateSize(width, height);
      }

   }

   protected void onUpdate() {
   }

   public void reload() {
   }

   public void pauseUnits() {
      // The flag is set first, so handleTouchEvent rejects touches even while the units are still
      // being paused.
      this.paused = true;
      Iterator<IRendererUnit> iterator = this.units.iterator();

      while(iterator.hasNext()) {
         IRendererUnit unit = iterator.next();
         if (unit != null) {
            unit.pause();
         }
      }

      this.onPaused();
   }

   @Override
   public int getTouchedIndex(float x, float y) {
      return -1;
   }

   @Override
   public void onVideoMuted(List<Long> list) {
   }

   @Override
   public CharSequence getTitleForIndex(int index) {
      return "";
   }

   @Override
   public void onUserAudioChanged(List<Long> list) {
   }

   @Override
   public void onUserAvatarChanged(List<Long> list) {
   }

   public void onUserEvent(int event, long userId, int value) {
   }

   @Override
   public void onUserJoined(List<Long> list) {
   }

   @Override
   public void onUserLeft(List<Long> list) {
   }

   @Override
   public void onLayoutModeChanged(int mode) {
   }

   @Override
   public void onUsersAdded(List<Long> list) {
   }

   @Override
   public void onUserVideoStatusChanged(List<Long> list) {
      VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
      // A missing manager is only logged, and an empty list is ignored.
      if (videoMgr == null) {
         ZMLog.e("AbsNewVideoScene", "onUserVideoStatusChanged: videoMgr is null");
      } else {
         if (!list.isEmpty()) {
            // For large batches, refresh every video unit instead of matching each user
            if (list.size() > 100) {
               Iterator<IRendererUnit> iterator = this.units.iterator();

               while(iterator.hasNext()) {
                  IRendererUnit unit = iterator.next();
                  if (unit instanceof VideoUnit) {
                     ((VideoUnit)unit).onUserVideoStatus();
                  }
               }
            } else {
               Iterator<Long> userIterator = list.iterator();

               // Every listed user is compared with every video unit through isSameVideo, so the
               // cost grows as users times units. A unit that matches several listed users is
               // notified once per match.
               while(userIterator.hasNext()) {
                  long userId = userIterator.next();
                  Iterator<IRendererUnit> unitIterator = this.units.iterator();

                  while(unitIterator.hasNext()) {
                     IRendererUnit unit = unitIterator.next();
                     if (unit instanceof VideoUnit) {
                        VideoUnit videoUnit = (VideoUnit)unit;
                        if (videoMgr.isSameVideo(videoUnit.getUser(), userId)) {
                           videoUnit.onUserVideoStatus();
                        }
                     }
                  }
               }
            }

         }
      }
   }

   protected abstract void onCreateUnits();

   protected abstract void onDestroyUnits();

   protected abstract void onLayout();

   protected void onAudioMuteChanged(boolean muted) {
   }

   protected void onResumed() {
   }

   /**
    * Skipped whenever live units exist. The preloading flag is set at once, while the work runs
    * either immediately or after the renderer's first size.
    */
   public void preload() {
      ZMLog.i("AbsNewVideoScene", "preload");
      if (!this.hasUnits()) {
         this.setPreloading(true);
         this.runOnGLThread(new Runnable() {
            @Override
            public void run() {
               AbsNewVideoScene scene = AbsNewVideoScene.this;
               scene.setOffset(ConfLayoutUtils.getSceneLeftOffset(), 0);
               scene = AbsNewVideoScene.this;
               // Passing false keeps the left offset that was just set. If the renderer still
               // reports a zero side, no units are created, but pauseUnits and start still run.
               scene.createUnits(scene.getRenderer().getWidth(), AbsNewVideoScene.this.getRenderer().getHeight(), false);
               // Units are paused before start, so a preloaded scene starts with paused units and
               // ignores touches until resumeUnits.
               AbsNewVideoScene.this.pauseUnits();
               AbsNewVideoScene.this.start();
            }
         });
      }

   }

   public void refreshVideoFocus() {
      Iterator<IRendererUnit> iterator = this.units.iterator();

      while(iterator.hasNext()) {
         IRendererUnit unit = iterator.next();
         if (unit instanceof VideoUnit) {
            VideoUnit videoUnit = (VideoUnit)unit;
            videoUnit.onVideoFocusModeWhitelistChanged();
         }
      }

   }

   /**
    * Works in two passes: every UserRenderUnit removes its user before any pending unit is
    * destroyed. After that the list is cleared and the onPendingCleared hook runs.
    */
   public void releaseUnits() {
      Iterator<IRendererUnit> iterator = this.pendingUnits.iterator();

      IRendererUnit unit;
      while(iterator.hasNext()) {
         unit = iterator.next();
         if (unit instanceof UserRenderUnit) {
            ((UserRenderUnit)unit).removeUser();
         }
      }

      iterator = this.pendingUnits.iterator();

      while(iterator.hasNext()) {
         unit = iterator.next();
         if (unit != null) {
            unit.onDestroy();
         }
      }

      this.pendingUnits.clear();
      this.onPendingCleared();
   }

   public void relayoutIfCreated() {
      if (this.unitsCreated) {
         this.onLayout();
      }
   }

   public void removeUnit(IRendererUnit unit) {
      this.units.remove(unit);
   }

   public void resetScene() {
      this.resetScene(false);
   }

   public void resumeUnits() {
      // Clearing the flag lets handleTouchEvent accept touches again.
      this.paused = false;
      Iterator<IRendererUnit> iterator = this.units.iterator();

      while(iterator.hasNext()) {
         IRendererUnit unit = iterator.next();
         if (unit != null) {
            unit.resume();
         }
      }

      this.onResumed();
   }

   /**
    * A null runnable is ignored. With no renderer, the runnable is logged and dropped, not queued.
    * Once the renderer is initialized, the runnable runs synchronously in the caller.
    */
   public void runOnGLThread(Runnable runnable) {
      if (runnable != null) {
         VideoRenderer renderer = this.getHost().getRenderer();
         if (renderer == null) {
            ZMLog.e("AbsNewVideoScene", "runOnGLThread: mRenderer is null");
         } else {
            if (renderer.isInitialized()) {
               runnable.run();
            } else {
               // Deferred until the renderer reports its first size
               this.queueRunnable(runnable);
            }

         }
      }
   }

   public void setAudioOnly(boolean audioOnly) {
      this.audioOnly = audioOnly;
   }

   public void setPreloading(boolean preloading) {
      this.preloading = preloading;
   }

   public void setForceLayout(boolean forceLayout) {
      // Subclasses are told at once, even when the value has not changed.
      this.forceLayout = forceLayout;
      this.onLayoutChanged();
   }

   /**
    * Calling start again does nothing. While ConfActivityUtils.isSceneStartBlocked reports true,
    * started stays false, so a later call can still start the scene. onLayoutChanged runs after
    * the flag flips, so it sees the new state.
    */
   public void start() {
      if (this.started) {
         return;
      }

      if (ConfActivityUtils.isSceneStartBlocked()) {
         return;
      }
      this.started = true;
      this.onLayoutChanged();
      this.onStart();
   }

   public void stop() {
      // Only a started scene calls onLayoutChanged and onStop, so a repeated stop has no effect.
      if (this.started) {
         this.started = false;
         this.onLayoutChanged();
         this.onStop();
      }
   }

   /**
    * If starting is blocked, the scene ends up stopped.
    */
   public void restart() {
      this.stop();
      this.start();
   }

   public ConfActivity getHostActivity() {
      return this.host.getConfActivity();
   }

   public int getOffsetX() {
      return this.offsetX;
   }

   public int getOffsetY() {
      return this.offsetY;
   }

   public VideoRenderer getRenderer() {
      return this.host.getRenderer();
   }

   @Override
   public Rect getRectForUnit(int index) {
      return new Rect();
   }

   /**
    * Packs the current offset and view size. Units built inside onCreateUnits therefore get the
    * rectangle that createUnits has just stored.
    */
   protected RendererUnitInfo createUnitInfo() {
      return new RendererUnitInfo(this.getOffsetX(), this.getOffsetY(), this.getViewWidth(), this.getViewHeight());
   }

   public VideoSceneHost getHost() {
      return this.host;
   }

   /**
    * The right edge in view coordinates; for example, offset 100 and width 800 give 900.
    */
   public int getRight() {
      return this.offsetX + this.viewWidth;
   }

   /**
    * Moves every non-null live unit into the target's pending list without pausing or destroying
    * it, and drops null entries. The units are destroyed only when the target runs releaseUnits,
    * directly or through resetScene.
    */
   public void transferUnitsTo(AbsNewVideoScene target) {
      Iterator<IRendererUnit> iterator = this.units.iterator();

      while(iterator.hasNext()) {
         IRendererUnit unit = iterator.next();
         if (unit != null) {
            target.pendingUnits.add(unit);
         }
      }

      this.units.clear();
   }

   public int getViewHeight() {
      return this.viewHeight;
   }

   public int getViewWidth() {
      return this.viewWidth;
   }

   /**
    * Shifts the offset relative to its current value; for example, (100,0) with offsetBy(-20,5)
    * becomes (80,5). Layout runs only when both sides are positive and units exist.
    */
   public void offsetBy(int dx, int dy) {
      this.offsetX += dx;
      this.offsetY += dy;
      if (this.viewWidth > 0) {
         if (this.viewHeight <= 0) {
            return;
         }

         if (this.isUnitsCreated()) {
            this.onLayout();
         }
      }

   }

   /**
    * Sets the offset absolutely, with the same layout conditions as offsetBy.
    */
   public void setOffset(int x, int y) {
      this.offsetX = x;
      this.offsetY = y;
      if (this.viewWidth > 0 && this.viewHeight > 0) {
         if (this.isUnitsCreated()) {
            this.onLayout();
         }
      }

   }

   public void updateAvatars() {
      // Before units exist there are no video units to update.
      if (this.isUnitsCreated()) {
         Iterator<IRendererUnit> iterator = this.units.iterator();

         while(iterator.hasNext()) {
            IRendererUnit unit = iterator.next();
            if (unit instanceof VideoUnit) {
               ((VideoUnit)unit).updateAvatar();
            }
         }
      }

   }
}
