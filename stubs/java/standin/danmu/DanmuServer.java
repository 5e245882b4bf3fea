package standin.danmu;

import com.google.gson.JsonObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small working replacement for the danmu (live comment) WebSocket server. Clients join a room by
 * the path /ws/api/ROOM/; every text frame that a client sends is relayed, as {"message": "..."},
 * to every client of that room. Start it with
 * java -cp ... standin.danmu.DanmuServer [port] (it listens on 127.0.0.1).
 */
public class DanmuServer extends WebSocketServer {
    private static final Pattern ROOM = Pattern.compile("^/ws/api/([^/]+)/?$");

    public DanmuServer(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        Matcher matcher = ROOM.matcher(handshake.getResourceDescriptor());
        if (matcher.matches()) {
            conn.setAttachment(matcher.group(1));
        } else {
            conn.close(1008, "no room");
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        String room = conn.getAttachment();
        JsonObject frame = new JsonObject();
        frame.addProperty("message", message);
        for (WebSocket client : getConnections()) {
            if (room != null && room.equals(client.getAttachment())) {
                client.send(frame.toString());
            }
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    @Override
    public void onStart() {
        System.out.println("danmu server on ws://127.0.0.1:" + getPort() + "/ws/api/ROOM/");
    }

    public static void main(String[] args) {
        new DanmuServer(args.length > 0 ? Integer.parseInt(args[0]) : 8804).start();
    }
}
