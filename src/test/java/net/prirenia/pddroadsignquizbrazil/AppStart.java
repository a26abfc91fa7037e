/*
 * Runs as a JUnit test in native graphics mode, so drawing produces real pixels. The intent
 * SplashActivity starts is fed to MainMenuActivity, whose decor view is walked depth first for
 * visible non-empty texts and then drawn into a bitmap that is saved as PNG.
 */
package net.prirenia.pddroadsignquizbrazil;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts SplashActivity as the launcher does, follows it on to the
 * main menu, prints the texts that screen shows and writes a screenshot to target/main-menu.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash's next started intent is what the launcher flow would open next, here the
        // main menu.
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, next).setup().get();
        View screen = menu.getWindow().getDecorView();
        System.out.println("Screen: " + menu.getClass().getSimpleName());
        printTexts(screen);
        // 360 by 640 dp at xhdpi, twice the base density, is 720 by 1280 pixels, so the view is
        // measured and laid out to exactly the configured screen before it is drawn.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory; if the target folder does not
        // exist, FileOutputStream throws and the test fails.
        File png = new File("target/main-menu.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * A view that is not visible is skipped together with its whole subtree; each TextView with
     * text is printed indented by two spaces, in child order.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
