package start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import configserver.ConfigServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): runs the config server replacement with its data file, launches the app from its
 * launcher under Robolectric, prints the screen that shows and its texts, and saves a screenshot under target/.
 * Run only on request (-Dtest=StartApp); its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        ConfigServer server = new ConfigServer(0, "stubs/configserver/apps.json").start();
        System.setProperty("config.baseUrl", server.baseUrl());
        try {
            Activity shown = AppLauncher.launch(3000, 20000);
            View root = shown.getWindow().getDecorView().getRootView();
            List<String> texts = new ArrayList<>();
            AppLauncher.collect(root, texts);
            System.out.println("SCREEN: " + shown.getClass().getName());
            for (String text : texts) {
                System.out.println("  " + text);
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("SCREENSHOT: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
