/*
 * Finds the launcher activity through the package manager instead of naming a class, so the test
 * follows whatever the manifest declares. NATIVE graphics mode makes drawing the decor view
 * produce real pixels in the saved image.
 */
package com.nw.app.checklistvacance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Démarre l'application dans Robolectric, son hôte ici : l'activité de lancement du manifeste est
 * créée, démarrée et reprise, et son écran enregistré dans target/ecran-accueil.png.
 * mvn -B -q test -Dtest=Demarrage
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Demarrage {

    @Test
    public void demarrer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Returns null when the manifest declares no launcher activity, and the next line then
        // throws.
        Intent lancement = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> classe = Class.forName(lancement.getComponent().getClassName()).asSubclass(Activity.class);
        // The launch intent is passed on, so the activity receives the same intent as a real
        // launch.
        Activity activity = Robolectric.buildActivity(classe, lancement).setup().get();
        ShadowLooper.idleMainLooper();

        View ecran = activity.getWindow().getDecorView();
        // Width and height come from the layout done during setup and the looper drain. A zero
        // size would make createBitmap throw.
        Bitmap image = Bitmap.createBitmap(ecran.getWidth(), ecran.getHeight(), Bitmap.Config.ARGB_8888);
        ecran.draw(new Canvas(image));
        // The path is relative to the working directory, and the target directory is not created
        // here.
        File fichier = new File("target/ecran-accueil.png");
        try (FileOutputStream sortie = new FileOutputStream(fichier)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            image.compress(Bitmap.CompressFormat.PNG, 100, sortie);
        }
        System.out.println("Écran d'accueil : " + fichier.getAbsolutePath());
    }
}
