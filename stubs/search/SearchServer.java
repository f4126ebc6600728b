// Stand-in for the video search site, which can't be reached here: GET /search_video/q_<query>
// lists each video of the catalogue (title TAB link a line) whose title holds the query. The app
// reaches it through the JVM's proxy setting (http.proxyHost, http.proxyPort).
package search;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class SearchServer {
    public static HttpServer start(int port, String catalogue) throws IOException {
        List<String> videos = Files.readAllLines(Paths.get(catalogue), StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/search_video/q_", exchange -> {
            String path = exchange.getRequestURI().getRawPath();
            String query = URLDecoder.decode(path.substring(path.indexOf("q_") + 2), "UTF-8");
            StringBuilder page = new StringBuilder("<html><body>\n");
            for (String video : videos) {
                String[] fields = video.split("\t");
                if (fields.length == 2 && fields[0].contains(query)) {
                    page.append("<div class=\"v\"><a href=\"").append(fields[1]).append("\" title=\"")
                            .append(fields[0]).append("\">").append(fields[0]).append("</a></div>\n");
                }
            }
            byte[] body = page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
