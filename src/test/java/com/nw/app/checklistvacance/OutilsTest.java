package com.nw.app.checklistvacance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Calendar;
import java.util.Date;

/**
 * Ce que les tests des écrans partagent : écritures des repositories tout de suite, service météo
 * sur un port fermé de cette machine, réponse aux boîtes de dialogue, écran suivant.
 */
public final class OutilsTest {

    private OutilsTest() {
    }

    public static void preparer() throws IOException {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        System.setProperty("weatherapi.url", "http://localhost:" + portLibre() + "/current.json?q=");
    }

    public static int portLibre() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * Répond par le bouton donné (DialogInterface.BUTTON_POSITIVE...) à la dernière boîte ouverte.
     */
    public static void repondre(int bouton) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(bouton).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void oui() {
        repondre(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Crée, démarre et affiche l'écran que l'activité vient de lancer.
     */
    public static <T extends Activity> T ecranSuivant(Activity activity, Class<T> classe) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        org.junit.Assert.assertEquals(classe.getName(), intent.getComponent().getClassName());
        T suivant = Robolectric.buildActivity(classe, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return suivant;
    }

    public static String texte(View vue, int id) {
        return ((TextView) vue.findViewById(id)).getText().toString();
    }

    public static Date dansJours(int jours) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, jours);
        return calendar.getTime();
    }
}
