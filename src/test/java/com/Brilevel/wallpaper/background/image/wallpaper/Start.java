/*
 * Runs the launcher screen once against the sample configuration and reports it: the preferences
 * file is copied into the app's data directory, the launcher activity is built, each known view's
 * resource name, text and visibility are printed, and the window is drawn into a 720 by 1280 PNG
 * under target. GraphicsMode NATIVE is what lets draw produce real pixels.
 */
package com.Brilevel.wallpaper.background.image.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The start, not a test: puts the sample configuration (stubs/rosie.xml) in place, opens the
 * launcher activity of the manifest in Robolectric, prints what it shows and writes a screenshot.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // shared_prefs/rosie.xml under the data directory is the file the platform loads for
        // getSharedPreferences("rosie"), so it must be in place before the activity is built.
        File prefs = new File(context.getDataDir(), "shared_prefs/rosie.xml");
        prefs.getParentFile().mkdirs();
        Files.copy(new File("stubs/rosie.xml").toPath(), prefs.toPath(), StandardCopyOption.REPLACE_EXISTING);

        // The launcher class comes from the manifest's launch intent, so no activity name is fixed
        // here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();

        for (int id : new int[]{R.id.hansaraj, R.id.palace, R.id.picnic, R.id.ethnicity, R.id.facial, R.id.christy, R.id.beard})
            print(screen, id);

        View root = screen.getWindow().getDecorView();
        // The decor view has no screen to size it, so it is measured with exact specs and laid out
        // to the same 720 by 1280 before drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap shot = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File png = new File("target/screenshot.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }

    private static void print(Activity screen, int id) {
        View view = screen.findViewById(id);
        // Views that are not TextViews print only their name; " (hidden)" marks any visibility
        // other than VISIBLE.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(screen.getResources().getResourceEntryName(id) + text
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
    }
}
