package com.bririro.onechat.runner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part of running the app under Robolectric, for the script runner and for the tests of the app's jobs:
 * starts the launcher activity, follows the activities that the app opens and closes (delivering results), finds
 * views by their id names in the top dialog or the activity, and lets time pass so that replies from the stand-ins
 * reach the main thread.
 */
public final class AppSession {
  private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
  private final Deque<Intent> intents = new ArrayDeque<>();
  /** What the app asked another app to open (a store page, a browser), in order. */
  public final List<Intent> external = new ArrayList<>();

  public AppSession() {
    // Frames come with the clock, one each 16 ms, as on a device: endless animations don't run a frame each step.
    ShadowChoreographer.setPaused(true);
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
  }

  /** Starts the launcher activity. */
  public AppSession launch() throws Exception {
    open(launcherIntent());
    return this;
  }

  public void tap(String idName) {
    click(find(idName));
  }

  /** Clicks the item at that position of the list with that id. */
  public void tapItem(String idName, int position) {
    RecyclerView list = (RecyclerView) find(idName);
    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
    if (holder == null) throw new IllegalStateException("no item " + position + " shown in " + idName);
    click(holder.itemView);
  }

  /** The user picks that file in the document picker that the app opened last. */
  public void pick(File file) throws Exception {
    follow();
    shadowOf(current()).receiveResult(external.get(external.size() - 1), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
  }

  public void type(String idName, String text) {
    ((TextView) find(idName)).setText(text);
  }

  private Intent launcherIntent() {
    Application app = RuntimeEnvironment.getApplication();
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
    if (found.isEmpty()) throw new IllegalStateException("the manifest names no launcher activity");
    return main.setClassName(app, found.get(0).activityInfo.name);
  }

  @SuppressWarnings("unchecked")
  public void open(Intent intent) throws Exception {
    Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    // As the system does: CLEAR_TOP closes what stands over an open instance, and a single-top one gets the intent.
    boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
        || RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
    boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
        && stack.stream().anyMatch(open -> open.get().getClass() == type);
    boolean cleared = false;
    while (clearTop && stack.peek().get().getClass() != type) {
      close();
      cleared = true;
    }
    if (singleTop && !stack.isEmpty() && stack.peek().get().getClass() == type) {
      System.out.println("  [new intent " + type.getName() + "]");
      stack.peek().newIntent(intent);
      if (cleared) stack.peek().restart().resume();
      return;
    }
    if (clearTop) close();
    if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
      quit();
    } else if (!stack.isEmpty()) {
      stack.peek().pause().stop();
    }
    System.out.println("  [open " + type.getName() + "]");
    stack.push(Robolectric.buildActivity(type, intent).setup());
    intents.push(intent);
  }

  /** Closes every activity that is open, as when the user leaves the app and the system ends it. */
  public void quit() {
    while (!stack.isEmpty()) close();
  }

  private void close() {
    ActivityController<? extends Activity> top = stack.pop();
    Intent started = intents.pop();
    Activity done = top.get();
    System.out.println("  [close " + done.getClass().getName() + "]");
    if (!done.isDestroyed()) top.pause().stop().destroy();
    if (!stack.isEmpty()) {
      Activity back = stack.peek().get();
      try {
        shadowOf(back).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
      } catch (RuntimeException notForResult) {
        // it wasn't started for a result
      }
    }
  }

  /** Lets time pass in small steps, so that replies from the stand-ins reach the main thread, then follows the app. */
  public void pass(long ms) throws Exception {
    for (long t = 0; t <= ms; t += 50) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      follow();
    }
  }

  private void follow() throws Exception {
    Intent next;
    while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
      if (next.getComponent() == null) {
        System.out.println("  [intent " + next + "]");
        external.add(next);
        continue;
      }
      open(next);
    }
    while (!stack.isEmpty() && (stack.peek().get().isFinishing() || stack.peek().get().isDestroyed())) {
      close();
      if (!stack.isEmpty()) stack.peek().restart().resume();
    }
  }

  public Activity current() {
    if (stack.isEmpty()) throw new IllegalStateException("no activity is open");
    return stack.peek().get();
  }

  public List<View> roots() {
    List<View> roots = new ArrayList<>();
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog.isShowing() && dialog.getWindow() != null) roots.add(0, dialog.getWindow().getDecorView());
    }
    roots.add(current().getWindow().getDecorView());
    return roots;
  }

  public View find(String idName) {
    Application app = RuntimeEnvironment.getApplication();
    int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
    if (id == 0) id = app.getResources().getIdentifier(idName, "id", "android");
    for (View root : roots()) {
      View found = visibleWithId(root, id);
      if (found != null) return found;
    }
    throw new IllegalStateException("no visible view with id " + idName + " on " + current().getClass().getName());
  }

  private static View visibleWithId(View view, int id) {
    if (view.getVisibility() != View.VISIBLE) return null;
    if (view.getId() == id) return view;
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = group.getChildCount() - 1; i >= 0; i--) {
        View found = visibleWithId(group.getChildAt(i), id);
        if (found != null) return found;
      }
    }
    return null;
  }

  private static void click(View view) {
    // as a touch: a view that is not enabled takes no click
    if (!view.isEnabled()) {
      System.out.println("  [not enabled]");
      return;
    }
    if (!view.performClick() && view instanceof EditText) view.requestFocus();
  }

  public void back() {
    List<Dialog> shown = ShadowDialog.getShownDialogs();
    for (int i = shown.size() - 1; i >= 0; i--) {
      Dialog dialog = shown.get(i);
      if (dialog.isShowing()) {
        dialog.onBackPressed();
        return;
      }
    }
    current().onBackPressed();
  }

  public void print() {
    System.out.println("  screen: " + current().getClass().getName());
    String toast = ShadowToast.getTextOfLatestToast();
    if (toast != null) System.out.println("  toast: " + toast);
    for (View root : roots()) texts(root, "  ");
  }

  private void texts(View view, String indent) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.length() > 0) {
        String id = view.getId() == View.NO_ID ? "-" : idName(view.getId());
        System.out.println(indent + id + ": " + text.toString().replace('\n', ' '));
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), indent);
    }
  }

  private static String idName(int id) {
    try {
      return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
    } catch (RuntimeException e) {
      return Integer.toHexString(id);
    }
  }

  public void screenshot(File file) throws Exception {
    View decor = current().getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    decor.draw(canvas);
    List<View> roots = roots();
    for (int i = roots.size() - 2; i >= 0; i--) {
      View dialog = roots.get(i);
      canvas.save();
      canvas.translate((bitmap.getWidth() - dialog.getWidth()) / 2f, (bitmap.getHeight() - dialog.getHeight()) / 2f);
      dialog.draw(canvas);
      canvas.restore();
    }
    if (file.getParentFile() != null) file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("  [saved " + file + "]");
  }
}
