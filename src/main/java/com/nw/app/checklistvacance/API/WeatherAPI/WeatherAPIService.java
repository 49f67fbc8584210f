package com.nw.app.checklistvacance.API.WeatherAPI;

import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.util.Objects;
import java.util.Observer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the current weather for a city through RapidAPI and hands the raw JSON body to the
 * observer. Results arrive on an OkHttp worker thread, never the caller's.
 */
public class WeatherAPIService {

    private static final String API_REQUEST = "https://weatherapi-com.p.rapidapi.com/current.json?q=";
    private static final String API_KEY = "X-RapidAPI-Key";
    private static final String API_KEY_VALUE = "YOUR_RAPIDAPI_KEY";
    private static final String API_HOST = "X-RapidAPI-Host";
    private static final String API_HOST_VALUE = "weatherapi-com.p.rapidapi.com";

    /**
     * The city name is appended to the URL without encoding, so spaces or accents reach the query
     * as given. A new client is built on every call.
     */
    public void getClientMeteoTempsReel(String nomDeVille, Observer observer) {
        OkHttpClient client = new OkHttpClient();
        // Définition de la requête
        Request request = new Request.Builder()
                // The system property weatherapi.url points the request at another server.
                .url(System.getProperty("weatherapi.url", API_REQUEST) + nomDeVille)
                .get()
                .addHeader(API_KEY, API_KEY_VALUE)
                .addHeader(API_HOST, API_HOST_VALUE)
                .build();


        // Appel de l'API
        FirebasePerfOkHttpClient.enqueue(client.newCall(request), new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // On network failure the observer is never notified; only a log line is written.
                Log.e("WEATHER API", "Erreur lors de l'appel météo temps réel", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The observer receives null as its Observable and the body as a String. An error
                // status is only logged, as a network failure is. A null body throws
                // NullPointerException on the callback thread.
                if (!response.isSuccessful()) {
                    Log.e("WEATHER API", "Réponse météo en erreur : " + response.code());
                    response.close();
                    return;
                }
                observer.update(null, Objects.requireNonNull(response.body()).string());
            }
        });
    }

}
