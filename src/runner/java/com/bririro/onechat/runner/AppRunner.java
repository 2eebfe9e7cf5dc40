package com.bririro.onechat.runner;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import com.alibaba.fastjson.JSONObject;
import com.bririro.onechat.base.UserManager;
import com.bririro.onechat.stub.StandIns;

import io.rong.imlib.IMStub;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs the app the way its host does: Robolectric boots the application from the manifest, the runner starts the
 * launcher activity, follows the activities and dialogs that the app opens and closes, and carries out a user's
 * actions from a plain-text script (-Dscript=FILE), one command a line. The stand-ins for the app's servers
 * (StandIns) run on this machine for the whole script.
 * <pre>
 *   tap ID_NAME            click the view with that id (the top dialog first, then the activity)
 *   item ID_NAME N         click the N-th item of the list with that id
 *   type ID_NAME TEXT      put TEXT into that view
 *   back                   press back
 *   wait MS                let MS milliseconds pass (background work and timers run)
 *   print                  print the activity and the visible texts with their view ids
 *   screenshot FILE.png    save what the screen shows
 *   start CLASS            start that activity instead of the launcher (before the first other command)
 *   anchor N status S      the N-th anchor of the backend goes online (0), busy (1) or offline (2)
 *   anchor N calls         the N-th anchor calls the signed-in user
 *   anchor N robotcalls    the N-th anchor sends the user a robot call invitation over IM
 *   anchor N says TEXT     the N-th anchor sends the user an IM text
 *   anchor N robot         the N-th anchor becomes a robot: a match with her plays her video and script
 *   call answered|ended|minute   the anchor answers or ends the last call, or a minute of it is billed
 *   grant                  the user allows the camera, the microphone and her pictures
 *   pick FILE              the user picks FILE in the document picker that the app opened last
 *   sms PHONE ID_NAME      the user types the code that the server texted to PHONE into that view
 *   coins N [VIP_DAYS]     the signed-in user gets N coins (and VIP days), as a purchase would give them
 *   switches H R P N       the server's switches for the next sign-in: home list, robot messages, third-party pay
 *                          (true|false), paySwitch (0: the app is under review)
 *   push CODE JSON         the server pushes that socket message to the signed-in user (2410: a float banner)
 *   update VERSION         the version the server offers from now on: CODE_1 forced, CODE_0 not (e.g. 2_1)
 *   award DAYS             the server sends the signed-in user the VIP registration award of DAYS days over IM
 *                          (shown when the main screen is next made)
 *   # ...                  a comment
 * </pre>
 * Start it with tools/run.sh SCRIPT.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class AppRunner {
  private final AppSession app = new AppSession();
  private StandIns servers;
  private int lastLiveId;

  @Test
  public void run() throws Exception {
    String path = System.getProperty("script");
    if (path == null || path.isEmpty()) throw new IllegalArgumentException("no script: run with -Dscript=FILE");
    List<String> lines = Files.readAllLines(new File(path).toPath(), StandardCharsets.UTF_8);
    try (StandIns servers = StandIns.start()) {
      this.servers = servers;
      run(lines);
    }
  }

  private void run(List<String> lines) throws Exception {
    boolean started = false;
    for (String raw : lines) {
      String line = raw.trim();
      if (line.isEmpty() || line.startsWith("#")) continue;
      String[] part = line.split("\\s+", 3);
      System.out.println("> " + line);
      if (part[0].equals("start")) {
        app.open(new Intent(RuntimeEnvironment.getApplication(), Class.forName(part[1])));
        started = true;
        continue;
      }
      if (!started) {
        app.launch();
        started = true;
      }
      switch (part[0]) {
        case "tap": app.tap(part[1]); break;
        case "item": app.tapItem(part[1], Integer.parseInt(part[2])); break;
        case "type": app.type(part[1], part.length > 2 ? part[2] : ""); break;
        case "back": app.back(); break;
        case "wait": app.pass(Long.parseLong(part[1])); break;
        case "print": app.print(); break;
        case "screenshot": app.screenshot(new File(part[1])); break;
        case "anchor": anchor(line.split("\\s+", 4)); break;
        case "call": call(part[1]); break;
        case "grant":
          shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
              Manifest.permission.READ_MEDIA_IMAGES);
          break;
        case "sms": app.type(part[2], servers.backend.smsCode(part[1])); break;
        case "pick": app.pick(new File(part[1])); break;
        case "coins":
          servers.backend.grant(UserManager.INSTANCE.getUserId(), Integer.parseInt(part[1]), part.length > 2 ? Integer.parseInt(part[2]) : 0);
          break;
        case "switches": {
          String[] sw = line.split("\\s+");
          servers.backend.setSwitches(Boolean.parseBoolean(sw[1]), Boolean.parseBoolean(sw[2]), Boolean.parseBoolean(sw[3]), Integer.parseInt(sw[4]));
          break;
        }
        case "push": servers.socket.push(UserManager.INSTANCE.getUserId(), Integer.parseInt(part[1]), part[2]); break;
        case "update": servers.backend.setUpdateVersion(part[1]); break;
        case "award":
          IMStub.deliverIncoming(String.valueOf(UserManager.INSTANCE.getId()), "system", "app:paidRegisterAwardMsg",
              new JSONObject().fluentPut("extra", new JSONObject().fluentPut("vipDays", Integer.parseInt(part[1])).toJSONString()).toJSONString().getBytes(StandardCharsets.UTF_8));
          break;
        default: throw new IllegalArgumentException("unknown command: " + line);
      }
      app.pass(100);
    }
  }

  /** What the other party does: an anchor, through the stand-ins. */
  private void anchor(String[] part) {
    String anchor = servers.backend.anchorIds().get(Integer.parseInt(part[1]));
    switch (part[2]) {
      case "status": servers.backend.setAnchorStatus(anchor, Integer.parseInt(part[3])); break;
      case "calls": lastLiveId = servers.backend.anchorCalls(anchor, UserManager.INSTANCE.getUserId()); break;
      case "robotcalls":
        IMStub.deliverIncoming(String.valueOf(UserManager.INSTANCE.getId()), servers.backend.anchorImId(anchor), "app:RobotLinkMsg",
            new JSONObject().fluentPut("content", "call").fluentPut("extra", servers.backend.robotLink(anchor)).toJSONString().getBytes(StandardCharsets.UTF_8));
        break;
      case "robot": servers.backend.setRobot(anchor, true); break;
      case "says":
        IMStub.deliverIncoming(String.valueOf(UserManager.INSTANCE.getId()), servers.backend.anchorImId(anchor), TextMessage.obtain(part[3]));
        break;
      default: throw new IllegalArgumentException("unknown anchor action: " + part[2]);
    }
  }

  private void call(String what) {
    lastLiveId = servers.backend.lastLiveId();
    switch (what) {
      case "answered": servers.backend.anchorAnswers(lastLiveId); break;
      case "ended": servers.backend.anchorEndsCall(lastLiveId); break;
      case "minute": servers.backend.callMinute(lastLiveId); break;
      default: throw new IllegalArgumentException("unknown call event: " + what);
    }
  }
}
