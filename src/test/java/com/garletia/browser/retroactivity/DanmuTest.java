/*
 * Robolectric tests of the live-comment path, run against a real WebSocket server on a free local
 * port. A game screen joins its room, comments from that room reach the DanMuFun layer and
 * comments from other rooms do not. Turning danmu off closes the room. Further tests check that
 * the pannal keeps one socket per room and closes it when the game ends. Another checks that a
 * menu return during a slow handshake still leaves one socket, and the last checks that
 * Utils.decode turns escapes into characters. GameScreen supplies the server address, sleeps,
 * field access and game launch.
 */
package com.garletia.browser.retroactivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garletia.browser.retroactivity.danmu.DanMuFun;
import com.garletia.browser.retroactivity.utils.JWebSocketClient;
import com.garletia.browser.retroactivity.utils.MKUtils;
import com.garletia.browser.retroactivity.utils.Utils;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.danmu.DanmuServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DanmuTest {
    DanmuServer server;
    /**
     * Read on the server's thread during each handshake; volatile lets a test slow joins down and
     * then speed them up again.
     */
    volatile long handshakeDelay;
    int port;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and the socket is closed right away so the
        // server can bind to it.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // The latch blocks until the server reports that it has started, so no test connects too
        // early.
        CountDownLatch started = new CountDownLatch(1);
        server = new DanmuServer(port) {
            @Override
            public void onStart() {
                started.countDown();
            }

            @Override
            public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft, ClientHandshake request) throws InvalidDataException {
                GameScreen.sleep(handshakeDelay);
                return super.onWebsocketHandshakeReceivedAsServer(conn, draft, request);
            }
        };
        server.start();
        assertTrue(started.await(5, TimeUnit.SECONDS));
        // Game screens opened after this connect to this address.
        GameScreen.danmuServer = "127.0.0.1:" + port;
    }

    @After
    public void stopServer() throws Exception {
        // Points later games at port 9 instead of this test's server.
        GameScreen.danmuServer = "127.0.0.1:9";
        // Waits up to 1000 ms for the server to stop.
        server.stop(1000);
    }

    static void waitFor(BooleanSupplier condition) {
        // Polls up to 100 times, 50 ms apart, idling the main looper so posted comments run; after
        // about 5 s the final assert fails.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            GameScreen.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Every comment the game's layer has shown (each leaves again once it has crossed the screen). */
    static List<String> watchLayer(RetroActivityFuture game) throws Exception {
        List<String> shown = new CopyOnWriteArrayList<>();
        // The layer is taken from the pannal's mDanMuFun field through GameScreen.field.
        DanMuFun layer = (DanMuFun) GameScreen.field(game.mActionPannal, "mDanMuFun");
        layer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Every child the layer adds is a comment's TextView. Removals are ignored, so a
                // comment stays in the list after it has crossed the screen.
                shown.add(((TextView) child).getText().toString());
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return shown;
    }

    JWebSocketClient client(String room) throws Exception {
        // The room name is the path segment after /ws/api/.
        JWebSocketClient client = new JWebSocketClient(new URI("ws://127.0.0.1:" + port + "/ws/api/" + room + "/"));
        // connectBlocking waits up to 5 s for the handshake.
        assertTrue(client.connectBlocking(5, TimeUnit.SECONDS));
        return client;
    }

    @Test
    public void aCommentFromTheRoomShowsOverTheGameUntilDanmuIsOff() throws Exception {
        RetroActivityFuture game = GameScreen.open("nes", "room1").get();
        List<String> shown = watchLayer(game);
        // The game joins room1 on its own; waiting for one connection makes sure it has joined
        // before the test clients send.
        waitFor(() -> server.getConnections().size() == 1);
        JWebSocketClient other = client("room1");
        JWebSocketClient elsewhere = client("room2");
        // A room2 message goes out first, and only the room1 message may appear, so the list must
        // hold exactly one comment.
        elsewhere.send("\\u522b\\u5904");
        other.send("\\u4f60\\u597d");
        waitFor(() -> shown.contains("你好"));
        assertEquals(Collections.singletonList("你好"), shown);

        // Turning danmu off closes the game's socket, which leaves the two test clients as the
        // only connections.
        MKUtils.getInstance(game).setDanMuShow(0);
        game.applyDanMuShow();
        waitFor(() -> server.getConnections().size() == 2);
        other.send("\\u518d\\u89c1");
        // A later room1 message must not be shown; 300 ms and a looper idle give it time to arrive
        // if it were going to.
        GameScreen.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("你好"), shown);
        other.closeBlocking();
        elsewhere.closeBlocking();
    }

    @Test
    public void theGameKeepsOneSocketPerRoom() throws Exception {
        ActivityController<RetroActivityFuture> controller = GameScreen.open("nes", "room3");
        ActionPannal pannal = controller.get().mActionPannal;
        // _currentRom is set once the join has run on the danmu thread.
        waitFor(() -> "room3".equals(pannal._currentRom));
        JWebSocketClient first = pannal.mWebSocketClient;
        // Joining the same room again, or passing null, must keep the existing client.
        pannal.connectRom("room3");
        pannal.connectRom(null);
        assertSame(first, pannal.mWebSocketClient);

        // A different room replaces the client; the server still sees one connection, now with
        // room4 attached.
        pannal.connectRom("room4");
        assertNotSame(first, pannal.mWebSocketClient);
        waitFor(() -> server.getConnections().size() == 1);
        assertEquals("room4", server.getConnections().iterator().next().<String>getAttachment());

        // leaving the game closes the socket
        controller.destroy();
        // onDestroy's queued close must empty the server's connections and null the pannal's
        // client.
        waitFor(() -> server.getConnections().isEmpty());
        assertNull(pannal.mWebSocketClient);
    }

    @Test
    public void aReturnFromTheMenuDuringASlowJoinKeepsOneSocket() throws Exception {
        // A 1500 ms handshake keeps the first join pending while the menu returns and re-applies
        // danmu.
        handshakeDelay = 1500;
        ActivityController<RetroActivityFuture> controller = GameScreen.open("nes", "room5");
        RetroActivityFuture game = controller.get();
        List<String> shown = watchLayer(game);
        // The return from the menu goes through onActivityResult, which queues a second join
        // behind the first on the same thread.
        new GameScreen.Menu(game).returnToGame();
        waitFor(() -> "room5".equals(game.mActionPannal._currentRom));
        handshakeDelay = 0;
        GameScreen.sleep(300);
        // Once the slow handshake is done, a single connection shows that the second join reused
        // the socket.
        assertEquals(1, server.getConnections().size());

        JWebSocketClient other = client("room5");
        // The comment must be shown once, not once per socket.
        other.send("\\u4f60\\u597d");
        waitFor(() -> shown.contains("你好"));
        GameScreen.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("你好"), shown);
        other.closeBlocking();
        // A full teardown through pause and stop must still close the socket.
        controller.pause().stop().destroy();
        waitFor(() -> server.getConnections().isEmpty());
    }

    @Test
    public void decodeTurnsUnicodeEscapesIntoCharacters() {
        // null stays null, and a backslash followed by u or U and four hex digits becomes one
        // character. Anything else is left as written: an x escape, non-hex digits, a cut-off
        // escape or empty text.
        assertNull(Utils.decode(null));
        assertEquals("你好", Utils.decode("\\u4f60\\u597d"));
        assertEquals("aBc", Utils.decode("a\\U0042c"));
        assertEquals("\\x0041", Utils.decode("\\x0041"));
        assertEquals("\\uZZZZ", Utils.decode("\\uZZZZ"));
        assertEquals("end\\u004", Utils.decode("end\\u004"));
        assertEquals("A", Utils.decode("\\u0041"));
        assertEquals("", Utils.decode(""));
    }
}
