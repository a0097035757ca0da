/*
 * STAND-IN for the church's REST server (http://church.example/mesoliviers/...), which can't be had
 * here. It serves only the four endpoints that the app calls and computes each answer from the data
 * that it loads from a JSON file (stubs/church/data.json); the bookings and users that it adds stay
 * in memory. Its JSON keys are the app's Java field names, as Gson reads them. The app's URLs stay as
 * written: point the JVM's http.proxyHost/http.proxyPort at this server (see port()).
 */
package church;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

public class ChurchServer {

    public static final Path DATA = Paths.get("stubs", "church", "data.json");
    private static final int PLACES = 325;
    private static final String OPEN = "Ouvert";

    private final JsonObject data;
    private final HttpServer server;

    /** Loads the data file and starts serving on a free port of this machine. */
    public ChurchServer(Path dataFile) throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/mesoliviers/membre360/get_membre360_bynumero.php",
                exchange -> answer(exchange, membresByNumero(query(exchange).get("Numero"))));
        server.createContext("/mesoliviers/infoculte/get_infoculte_open.php",
                exchange -> answer(exchange, openCultes()));
        server.createContext("/mesoliviers/add_ins/get_reservation.php", exchange -> {
            Map<String, String> query = query(exchange);
            answer(exchange, reserve(Integer.parseInt(query.get("Membre")), Integer.parseInt(query.get("Culte"))));
        });
        server.createContext("/mesoliviers/utilisateur/process.php",
                exchange -> answer(exchange, processUtilisateur(query(exchange))));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private JsonArray membresByNumero(String numero) {
        JsonArray membres = new JsonArray();
        for (JsonElement membre : data.getAsJsonArray("Membre360")) {
            for (JsonElement tel : membre.getAsJsonObject().getAsJsonArray("ListeNumeros")) {
                if (tel.getAsJsonObject().get("Numero").getAsString().equals(numero)) {
                    membres.add(membre);
                    break;
                }
            }
        }
        return membres;
    }

    /** Each open service with its bookings; one booking of id 0 stands for none. */
    private JsonArray openCultes() {
        JsonArray cultes = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("InfoCulte")) {
            JsonObject culte = element.getAsJsonObject();
            if (!OPEN.equals(culte.get("Statut").getAsString())) continue;
            JsonArray resas = new JsonArray();
            for (JsonElement resa : reservations(culte.get("id").getAsInt())) {
                JsonObject resaCulte = resa.getAsJsonObject().deepCopy();
                resaCulte.add("myMembreResa", membreResa(resaCulte.get("Membre").getAsInt()));
                resas.add(resaCulte);
            }
            if (resas.size() == 0) {
                JsonObject none = new JsonObject();
                none.addProperty("id", 0);
                resas.add(none);
            }
            JsonObject infoCulte = culte.deepCopy();
            infoCulte.add("ListeResaCultes", resas);
            cultes.add(infoCulte);
        }
        return cultes;
    }

    /** Books the next seat of an open service; Numero_Resa stays null when it can't. */
    private JsonObject reserve(int membre, int culteId) {
        JsonObject resa = new JsonObject();
        resa.addProperty("Membre", membre);
        resa.addProperty("Culte", culteId);
        JsonObject culte = byId(data.getAsJsonArray("InfoCulte"), culteId);
        JsonArray taken = reservations(culteId);
        if (culte == null || !OPEN.equals(culte.get("Statut").getAsString()) || taken.size() >= PLACES) {
            return resa;
        }
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        resa.addProperty("id", nextId(data.getAsJsonArray("Reservation"), "id"));
        resa.addProperty("DateResa", LocalDate.now().toString());
        resa.addProperty("Numero_Resa", nextId(taken, "Numero_Resa"));
        resa.addProperty("Statut", "Confirmée");
        resa.addProperty("created", now);
        resa.addProperty("modified", now);
        data.getAsJsonArray("Reservation").add(resa);
        return resa;
    }

    private JsonObject processUtilisateur(Map<String, String> query) {
        if (!"INSERT".equals(query.get("Process_Type"))) return null;
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId(data.getAsJsonArray("Utilisateur"), "id"));
        for (String field : new String[]{"Login", "Mot_de_Passe", "IMEI", "AndroidId", "IMSI", "created", "modified"}) {
            user.addProperty(field, query.get(field));
        }
        user.addProperty("Membre", Integer.valueOf(query.get("Membre")));
        data.getAsJsonArray("Utilisateur").add(user);
        return user;
    }

    private JsonArray reservations(int culteId) {
        JsonArray resas = new JsonArray();
        for (JsonElement resa : data.getAsJsonArray("Reservation")) {
            if (resa.getAsJsonObject().get("Culte").getAsInt() == culteId) resas.add(resa);
        }
        return resas;
    }

    /** The member as a booking carries him: without his user, places, numbers and e-mails. */
    private JsonObject membreResa(int membreId) {
        JsonObject membre = byId(data.getAsJsonArray("Membre360"), membreId).deepCopy();
        for (String link : new String[]{"myUtilisateur", "myQuartier", "myCommune", "ListeNumeros", "ListeEMails"}) {
            membre.remove(link);
        }
        return membre;
    }

    private static JsonObject byId(JsonArray rows, int id) {
        for (JsonElement row : rows) {
            if (row.getAsJsonObject().get("id").getAsInt() == id) return row.getAsJsonObject();
        }
        return null;
    }

    private static int nextId(JsonArray rows, String field) {
        int max = 0;
        for (JsonElement row : rows) {
            max = Math.max(max, row.getAsJsonObject().get(field).getAsInt());
        }
        return max + 1;
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    private static void answer(HttpExchange exchange, JsonElement body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 400 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
