/*
 * A WebSocket client from the Java-WebSocket library, fixed to the RFC 6455 handshake. Each
 * callback only logs through LogUtil, so received text is neither parsed nor kept. Callers build
 * it with a server URI and must connect before sending.
 */
package com.garletia.browser.retroactivity.utils;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class JWebSocketClient extends WebSocketClient {

    public JWebSocketClient(URI serverUri) {// 构造函数
        //Draft_6455 实现WebSocketAdapter 相应版本的握手协议
        super(serverUri, new Draft_6455());
    }

    @Override//负责实现与服务器的握手
    //节点握手成功
    public void onOpen(ServerHandshake handshakedata) {
        LogUtil.e("JWebSocketClient", "onOpen()");
    }

    @Override//接收服务器发送过来的消息
    public void onMessage(String message) {
        LogUtil.e("JWebSocketClient", "onMessage()");
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        // The reason is logged before the code; remote, which this method does not use, is true
        // when the server started the close.
        LogUtil.e("JWebSocketClient", "onClose()" + reason + "  " + code);
    }

    @Override
    public void onError(Exception ex) {
        LogUtil.e("JWebSocketClient", "onError()" + ex.toString());
    }

}
