/*
 * Stand-in for the weather service that WeatherAPIService calls (it can't be reached here): a small
 * HTTP server on this machine answering GET /current.json?q=<place> with the same JSON shape. The
 * weather is worked out from the place's name, so one place always gets the same weather.
 *
 * Start: java stubs/weatherapi/ServeurMeteo.java [port]   (default 8089)
 * then point the app at it: -Dweatherapi.url=http://localhost:8089/current.json?q=
 */
package weatherapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Random;

public class ServeurMeteo {

    static {
        // The app asks for the condition icon over https, which this plain HTTP server doesn't
        // speak: such a request never ends, so requests are cut off after a second.
        if (System.getProperty("sun.net.httpserver.maxReqTime") == null) {
            System.setProperty("sun.net.httpserver.maxReqTime", "1");
        }
    }

    private final HttpServer serveur;

    public ServeurMeteo(int port) throws IOException {
        serveur = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        serveur.createContext("/current.json", this::repondre);
    }

    public void demarrer() {
        serveur.start();
    }

    public void arreter() {
        serveur.stop(0);
    }

    public int getPort() {
        return serveur.getAddress().getPort();
    }

    private void repondre(HttpExchange echange) throws IOException {
        String lieu = lireLieu(echange.getRequestURI().getRawQuery());
        int statut = 200;
        String json;
        if (lieu == null || lieu.isEmpty()) {
            statut = 400;
            json = "{\"error\":{\"code\":1003,\"message\":\"Parameter q is missing.\"}}";
        } else {
            json = meteo(lieu, echange.getRequestHeaders().getFirst("Host"));
        }
        byte[] corps = json.getBytes(StandardCharsets.UTF_8);
        echange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        echange.sendResponseHeaders(statut, corps.length);
        try (OutputStream sortie = echange.getResponseBody()) {
            sortie.write(corps);
        }
    }

    private static String lireLieu(String requete) {
        if (requete == null) {
            return null;
        }
        for (String parametre : requete.split("&")) {
            if (parametre.startsWith("q=")) {
                return URLDecoder.decode(parametre.substring(2), StandardCharsets.UTF_8).trim();
            }
        }
        return null;
    }

    /**
     * Weather of a place: °F from °C and mph from km/h, cloud cover a whole percentage.
     */
    static String meteo(String lieu, String hote) {
        Random hasard = new Random(lieu.toLowerCase(Locale.ROOT).hashCode());
        double tempC = Math.round((hasard.nextDouble() * 40 - 5) * 10) / 10.0;
        double tempF = Math.round((tempC * 9 / 5 + 32) * 10) / 10.0;
        double ventKph = Math.round(hasard.nextDouble() * 400) / 10.0;
        double ventMph = Math.round(ventKph / 1.609344 * 10) / 10.0;
        int humidite = 20 + hasard.nextInt(81);
        int nuages = hasard.nextInt(101);
        double uv = tempC > 0 ? Math.round((100 - nuages) * tempC / 30) / 10.0 : 0;
        boolean nuageux = nuages > 50;
        String texte = nuageux ? "Nuageux" : "Ensoleillé";
        int code = nuageux ? 1006 : 1000;
        String icone = "//" + hote + "/weather/64x64/day/" + (nuageux ? 119 : 113) + ".png";
        return String.format(Locale.ROOT, "{\"location\":{\"name\":\"%s\"},"
                        + "\"current\":{\"temp_c\":%.1f,\"temp_f\":%.1f,"
                        + "\"condition\":{\"text\":\"%s\",\"icon\":\"%s\",\"code\":%d},"
                        + "\"wind_kph\":%.1f,\"wind_mph\":%.1f,\"humidity\":%d,\"cloud\":%d,\"uv\":%.1f}}",
                lieu.replace("\\", "\\\\").replace("\"", "\\\""), tempC, tempF, texte, icone, code,
                ventKph, ventMph, humidite, nuages, uv);
    }

    public static void main(String[] args) throws IOException {
        ServeurMeteo serveurMeteo = new ServeurMeteo(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        serveurMeteo.demarrer();
        System.out.println("Weather stand-in on http://localhost:" + serveurMeteo.getPort() + "/current.json?q=");
    }
}
