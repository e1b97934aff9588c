// Stand-in for the app's content server, which can't be had: serves the paths that the app calls
// from the data files in stubs/server/data. Start: java stubs/server/java/server/ContentServer.java [port]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ContentServer {
    public static final int PORT = 8089;
    /** The key that requests must carry (the app's api.key setting). */
    public static final String KEY = System.getProperty("api.key", "local-api-key");
    private static final Pattern FONT = Pattern.compile("\"font\"\\s*:\\s*\"([^\"]+)\"");
    private final Path data;
    /** Rows of categories.tsv, templates.tsv and images.tsv: column name to value. */
    private final List<Map<String, String>> categories;
    private final List<Map<String, String>> templates;
    private final List<Map<String, String>> images;
    /** How often each template (by post_id) was created, counted from the data's value on. */
    private final Map<String, Integer> created = new HashMap<>();

    private ContentServer(Path data) throws IOException {
        this.data = data;
        categories = rows(data.resolve("categories.tsv"));
        templates = rows(data.resolve("templates.tsv"));
        images = rows(data.resolve("images.tsv"));
        for (Map<String, String> template : templates) {
            created.put(template.get("post_id"), Integer.parseInt(template.get("created")));
        }
    }

    /** Starts the server on this machine's loopback at the given port, serving the given data. */
    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ContentServer server = new ContentServer(data);
        http.createContext("/", exchange -> {
            try {
                server.handle(exchange);
            } catch (RuntimeException | IOException e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
            }
        });
        http.start();
        return http;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port, Paths.get("stubs/server/data"));
        System.out.println("Content server on http://127.0.0.1:" + port + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        // The app joins some paths with a doubled slash (baseUrl + "/background/..."), which a web
        // server reads as one (the request line as sent: URI would take "//x/" for a host).
        String path = exchange.getRequestURI().toString().split("\\?")[0].replaceAll("/+", "/");
        Map<String, String> params = params(exchange);
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        Object answer;
        if (path.endsWith(".php") && !path.equals("/API/V1/addCreated.php") && !KEY.equals(params.get("api_key"))) {
            send(exchange, 403, "application/json", "{\"error\":\"wrong api_key\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        switch (path) {
            case "/API/V1/getAdsData.php":
                send(exchange, 200, "application/json", Files.readAllBytes(data.resolve("ads.json")));
                return;
            case "/API/V1/getServerData.php":
                answer = List.of(Map.of("fonts", fonts()));
                break;
            case "/API/V1/addCreated.php":
                // Template ids are unique across posters and greeting cards, so the id alone is
                // counted, whatever type is given.
                String id = params.get("id");
                if (!created.containsKey(id)) {
                    send(exchange, 404, "application/json", "[]".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                answer = List.of(Map.of("created", created.merge(id, 1, Integer::sum)));
                break;
            case "/poster/getallcat/index.php":
                answer = Map.of("category", categoryNames("poster"));
                break;
            case "/poster/greetinggetallcat/index.php":
                answer = Map.of("category", categoryNames("greeting"));
                break;
            case "/poster/swiperCat/index.php":
                answer = Map.of("data", categoryRows(params.getOrDefault("cat_id", "0"), base));
                break;
            case "/poster/allposter/index.php":
                answer = Map.of("data", thumbs("poster", t -> true, base));
                break;
            case "/poster/greetingallposter/index.php":
                answer = Map.of("data", thumbs("greeting", t -> true, base));
                break;
            case "/poster/premiumposter/index.php":
                answer = Map.of("data", thumbs("poster", t -> t.get("premium").equals("1"), base));
                break;
            case "/poster/trendingposter/index.php":
                List<Map<String, Object>> trending = thumbs("poster", t -> true, base);
                trending.sort((a, b) -> (Integer) b.get("created") - (Integer) a.get("created"));
                answer = Map.of("data", trending);
                break;
            case "/poster/getSearchPoster/index.php":
                answer = Map.of("data", thumbs("poster", matches(params.getOrDefault("search_query", "")), base));
                break;
            case "/poster/getGreetingSearchPoster/index.php":
                answer = Map.of("data", thumbs("greeting", matches(params.getOrDefault("search_query", "")), base));
                break;
            case "/poster/poster/index.php":
                answer = Map.of("data", details("poster", params.get("post_id"), base));
                break;
            case "/poster/greeting/index.php":
                answer = Map.of("data", details("greeting", params.get("post_id"), base));
                break;
            case "/poster/background/index.php":
                answer = Map.of("thumbnail_bg", groups("background"));
                break;
            case "/poster/stickerT/index.php":
                answer = Map.of("thumbnail_bg", groups("sticker"));
                break;
            default:
                sendFile(exchange, path);
                return;
        }
        send(exchange, 200, "application/json", json(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** The font files under Resources/Font/, by name. */
    private List<String> fonts() throws IOException {
        try (Stream<Path> files = Files.list(data.resolve("Resources/Font"))) {
            return files.map(f -> f.getFileName().toString()).sorted().collect(Collectors.toList());
        }
    }

    private List<Map<String, Object>> categoryNames(String type) {
        List<Map<String, Object>> names = new ArrayList<>();
        for (Map<String, String> category : categories) {
            if (category.get("type").equals(type)) {
                names.add(Map.of("category", category.get("category")));
            }
        }
        return names;
    }

    /** The poster categories with their templates: all for cat_id 0, else the one with that id. */
    private List<Map<String, Object>> categoryRows(String catId, String base) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> category : categories) {
            if (category.get("type").equals("poster") && (catId.equals("0") || category.get("cat_id").equals(catId))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("cat_name", category.get("category"));
                row.put("template_w_h_ratio", category.get("template_w_h_ratio"));
                row.put("poster_list", thumbs("poster", t -> t.get("cat_id").equals(category.get("cat_id")), base));
                rows.add(row);
            }
        }
        return rows;
    }

    /** A search keeps the templates whose title or category name holds every word of the query. */
    private Predicate<Map<String, String>> matches(String query) {
        List<String> words = Arrays.asList(query.trim().toLowerCase(Locale.ROOT).split("\\s+"));
        return t -> {
            String text = (t.get("title") + " " + categoryOf(t)).toLowerCase(Locale.ROOT);
            return words.stream().allMatch(text::contains);
        };
    }

    private String categoryOf(Map<String, String> template) {
        for (Map<String, String> category : categories) {
            if (category.get("cat_id").equals(template.get("cat_id"))) {
                return category.get("category");
            }
        }
        return "";
    }

    /** The list entries of the templates of a type that pass the filter. */
    private List<Map<String, Object>> thumbs(String type, Predicate<Map<String, String>> filter, String base) {
        List<Map<String, Object>> thumbs = new ArrayList<>();
        for (Map<String, String> t : templates) {
            if (t.get("type").equals(type) && filter.test(t)) {
                Map<String, Object> thumb = new LinkedHashMap<>();
                thumb.put("post_id", Integer.parseInt(t.get("post_id")));
                thumb.put("post_thumb", base + t.get("post_thumb"));
                thumb.put("template_w_h_ratio", t.get("template_w_h_ratio"));
                thumb.put("created", created.get(t.get("post_id")));
                thumb.put("premium", Integer.parseInt(t.get("premium")));
                thumbs.add(thumb);
            }
        }
        return thumbs;
    }

    /** The details of the template of a type with the given post_id (none if there is no such). */
    private List<Map<String, Object>> details(String type, String postId, String base) {
        List<Map<String, Object>> details = new ArrayList<>();
        for (Map<String, String> t : templates) {
            if (t.get("type").equals(type) && t.get("post_id").equals(postId)) {
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("post_id", Integer.parseInt(postId));
                detail.put("title", t.get("title"));
                detail.put("ratio", t.get("ratio"));
                detail.put("template_w_h_ratio", t.get("template_w_h_ratio"));
                detail.put("post_zip", base + t.get("post_zip"));
                details.add(detail);
            }
        }
        return details;
    }

    /** The background or sticker groups with their images, in the order of images.tsv. */
    private List<Map<String, Object>> groups(String group) {
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, String> image : images) {
            if (image.get("group").equals(group)) {
                Map<String, Object> g = groups.computeIfAbsent(image.get("category_id"), id -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("category_id", Integer.parseInt(id));
                    m.put("category_name", image.get("category_name"));
                    m.put("category_list", new ArrayList<Map<String, Object>>());
                    return m;
                });
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> list = (List<Map<String, Object>>) g.get("category_list");
                list.add(Map.of("image_url", image.get("image_url"), "thumb_url", image.get("thumb_url")));
            }
        }
        return new ArrayList<>(groups.values());
    }

    /** A file of the data folder; templates/<title>.zip is built from the folder templates/<title>. */
    private void sendFile(HttpExchange exchange, String path) throws IOException {
        Path file = data.resolve(path.substring(1)).normalize();
        Matcher zip = Pattern.compile("/templates/([^/]+)\\.zip").matcher(path);
        if (zip.matches() && Files.isDirectory(data.resolve("templates").resolve(zip.group(1)))) {
            send(exchange, 200, "application/zip", zip(zip.group(1)));
        } else if (file.startsWith(data) && Files.isRegularFile(file)) {
            String name = file.getFileName().toString();
            String type = name.endsWith(".png") ? "image/png" : name.endsWith(".ttf") ? "font/ttf" : "application/octet-stream";
            send(exchange, 200, type, Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", ("No such path: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The zip of a template as the app unpacks it: the files of its folder under <title>/, and the
     * fonts that its layers name, from Resources/Font/, under <title>/fonts/.
     */
    private byte[] zip(String title) throws IOException {
        Path folder = data.resolve("templates").resolve(title);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes); Stream<Path> walk = Files.walk(folder)) {
            for (Path file : (Iterable<Path>) walk.filter(Files::isRegularFile).sorted()::iterator) {
                out.putNextEntry(new ZipEntry(title + "/" + folder.relativize(file).toString().replace('\\', '/')));
                out.write(Files.readAllBytes(file));
            }
            Matcher font = FONT.matcher(Files.readString(folder.resolve("json/" + title + ".json")));
            List<String> added = new ArrayList<>();
            while (font.find()) {
                Path ttf = data.resolve("Resources/Font/" + font.group(1) + ".ttf");
                if (!added.contains(font.group(1)) && Files.isRegularFile(ttf)) {
                    added.add(font.group(1));
                    out.putNextEntry(new ZipEntry(title + "/fonts/" + font.group(1) + ".ttf"));
                    out.write(Files.readAllBytes(ttf));
                }
            }
        }
        return bytes.toByteArray();
    }

    /** A tab-separated file whose first line names the columns. */
    private static List<Map<String, String>> rows(Path file) throws IOException {
        List<String> lines = Files.readAllLines(file);
        String[] names = lines.get(0).split("\t");
        List<Map<String, String>> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            if (!line.isBlank()) {
                String[] values = line.split("\t");
                Map<String, String> row = new HashMap<>();
                for (int i = 0; i < names.length; i++) {
                    row.put(names[i], values[i]);
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /** JSON text of maps, lists, strings and numbers. */
    private static String json(Object value) {
        if (value instanceof Map) {
            return ((Map<?, ?>) value).entrySet().stream()
                    .map(e -> json(e.getKey()) + ":" + json(e.getValue()))
                    .collect(Collectors.joining(",", "{", "}"));
        } else if (value instanceof List) {
            return ((List<?>) value).stream().map(ContentServer::json).collect(Collectors.joining(",", "[", "]"));
        } else if (value instanceof String) {
            return "\"" + ((String) value).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
        }
        return String.valueOf(value);
    }

    /** The query's and the body's fields, from a form or from a flat JSON object. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            Matcher m = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"?([^\",}]*)").matcher(body);
            while (m.find()) {
                params.put(m.group(1), m.group(2));
            }
            body = "";
        }
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
