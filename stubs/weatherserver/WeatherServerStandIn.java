// Stand-in for the weather server, which no run or test may reach: a small HTTP server on
// 127.0.0.1 that answers the one call the weather page makes (data/2.5/weather?q=CITY&units=metric)
// from the small city table it holds, in the fields the app reads (name, weather[0].main, main.temp),
// and 404 for any other city. The start run and the tests point the weather_api_base setting at it.
package weatherserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class WeatherServerStandIn {
    /** The cities it knows: name, current condition, temperature in degrees Celsius. */
    static final String[][] CITIES = {
            {"New York", "Clear", "7.0"},
            {"London", "Clouds", "12.6"},
            {"Paris", "Rain", "17.2"},
            {"Tokyo", "Clear", "21.4"},
            {"Sydney", "Drizzle", "-1.5"},
    };

    private final Map<String, String[]> cities = new LinkedHashMap<>();
    private final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;

    public WeatherServerStandIn() {
        for (String[] city : CITIES) {
            cities.put(city[0].toLowerCase(Locale.ROOT), city);
        }
    }

    /** Starts on a free port of 127.0.0.1 and returns the base URL for the weather_api_base setting. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/data/2.5/weather", exchange -> {
            requests.incrementAndGet();
            String city = "";
            for (String part : exchange.getRequestURI().getRawQuery().split("&")) {
                if (part.startsWith("q=")) {
                    city = URLDecoder.decode(part.substring(2), "UTF-8").toLowerCase(Locale.ROOT);
                }
            }
            String[] known = cities.get(city);
            String body = known == null ? "{\"cod\":\"404\",\"message\":\"city not found\"}"
                    : "{\"name\":\"" + known[0] + "\",\"weather\":[{\"main\":\"" + known[1] + "\"}],\"main\":{\"temp\":" + known[2] + "}}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(known == null ? 404 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public int requestCount() {
        return requests.get();
    }

    public void stop() {
        server.stop(0);
    }
}
