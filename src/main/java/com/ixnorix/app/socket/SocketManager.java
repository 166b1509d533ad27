/*
 * Keeps a single token-authenticated OkHttp WebSocket per process, tracked in two fields:
 * pendingWebSocket for a socket that has been requested but not yet opened, and webSocketInstance
 * for the open one. connect() first tears down any existing socket, then builds the URL from the
 * current token and records the new socket as pending. The listener's onOpen promotes that socket
 * only if it is still the pending one; onClosed and onFailure clear whichever field still points
 * at the socket that ended. Sends succeed only while a socket is open, and incoming text or binary
 * frames go to the packet processor. Every change to either field happens while holding the
 * manager's lock.
 */
package com.ixnorix.app.socket;

import android.text.TextUtils;

import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.rest.ApiFactory;
import com.ixnorix.app.utils.JsonUtils;

import lombok.Getter;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class SocketManager {
    /**
     * Status code sent with every close this class starts, both in disconnect() and when onOpen
     * turns away a socket that is no longer wanted.
     */
    private static final int CLOSE_CODE = 1010;

    private static final LogFactory.Log log = LogFactory.getLog(SocketManager.class);

    private @Getter
    static SocketManager instance = new SocketManager();

    private OkHttpClient client = new OkHttpClient.Builder().build();

    private WebSocket webSocketInstance;

    private WebSocket pendingWebSocket;

    private SocketManager() {
    }

    private WebSocketListener listener = new WebSocketListener() {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            log.debug("onOpen called webSocketInstance : [" + webSocket + "], response : [" + response.toString() + "]");
            synchronized (SocketManager.this) {
                // A socket that opens after disconnect() or a newer connect() has replaced or
                // cleared pendingWebSocket no longer matches, so it is closed rather than made
                // current. For example: connect A, then connect B, then A finishes opening late; A
                // is closed and B stays pending.
                if (webSocket != pendingWebSocket) {
                    webSocket.close(CLOSE_CODE, "");
                    return;
                }
                pendingWebSocket = null;
                webSocketInstance = webSocket;
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            log.debug("onMessage called text : [" + text + "]");
            handlePacketMessage(text);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            // Null bytes become null, so the processor's empty check drops them.
            String message = bytes == null ? null : bytes.toString();
            log.debug("onMessage called bytes : [" + message + "]");
            handlePacketMessage(message);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            log.debug("onClosing called code : [" + code + "], reason : [" + reason + "]");
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            log.debug("onClosed called code : [" + code + "], reason : [" + reason + "]");
            synchronized (SocketManager.this) {
                // Clears the field only when it still refers to this socket, so a late close of an
                // older socket cannot drop a newer connection.
                if (webSocketInstance == webSocket) {
                    webSocketInstance = null;
                }
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            log.debug("onFailure called t : [" + t.getMessage() + "], response : ["
                    + (response == null ? "null" : response.toString()) + "]"
                    , t);
            // A failure can come from a socket that never opened, so both fields are checked.
            synchronized (SocketManager.this) {
                if (webSocketInstance == webSocket) {
                    webSocketInstance = null;
                }
                if (pendingWebSocket == webSocket) {
                    pendingWebSocket = null;
                }
            }
        }
    };

    public synchronized void connect() {
        // Tearing down first keeps at most one socket pending or open. The nested call to the
        // synchronized disconnect() re-enters the lock this method already holds.
        if (webSocketInstance != null || pendingWebSocket != null) {
            log.debug("connect called, disconnecting existing one first");
            disconnect();
        }

        String token = ApiFactory.getToken();

        // Without a token no socket is created, so after the teardown above both fields stay null
        // and isConnected() returns false.
        if (TextUtils.isEmpty(token)) {
            log.debug("connect called, but no token available, returned");
            return;
        }

        String url = "<SOCKET-URL>tk=" + token;

        // Masks the token before the URL is written to the log.
        log.debug("connect with url " + url.replace(token, "<token>"));
        Request request = new Request.Builder().url(url).build();
        // Only the pending field is set here; webSocketInstance is filled in by onOpen, so sends
        // return false until the handshake completes.
        pendingWebSocket = client.newWebSocket(request, listener);
        log.verbose("connect requested");
    }

    public synchronized void disconnect() {
        log.debug("disconnect called");
        if (webSocketInstance != null) {
            // An open socket gets a close handshake, while a pending one is cancelled outright
            // below. Because both fields are cleared at once, the listener callbacks that follow
            // for these sockets find no match and change nothing.
            webSocketInstance.close(CLOSE_CODE, "");
        }
        webSocketInstance = null;
        if (pendingWebSocket != null) {
            pendingWebSocket.cancel();
        }
        pendingWebSocket = null;
    }

    /**
     * Returns true only between onOpen and a close, failure or disconnect; a socket that is still
     * pending counts as not connected.
     */
    public boolean isConnected() {
        return webSocketInstance != null;
    }

    /**
     * Serializes a non-null object to JSON and sends it through the String overload, discarding
     * its result; a null argument sends nothing.
     */
    public void sendMessage(Object view) {
        log.debug("sendMessage called view : [" + view + "]");
        if (view != null) {
            String jsonPayload = JsonUtils.toJson(view);
            sendMessage(jsonPayload);
        }
    }

    public synchronized boolean sendMessage(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return false;
        }
        log.debug("sendMessage msg: " + msg + " webSocket ready ? " + (webSocketInstance != null));

        // Returns false when there is no open socket, or when OkHttp refuses to queue the frame,
        // for instance once the socket has started closing.
        if (webSocketInstance != null && webSocketInstance.send(msg)) {
            return true;
        }
        return false;
    }

    public synchronized boolean sendMessage(byte[] msg) {
        if (msg == null || msg.length == 0) {
            return false;
        }
        log.debug("sendMessage msg byte: " + msg.length + " webSocket ready ? " + (webSocketInstance != null));
        // Wraps the array as a ByteString so it goes out as a binary frame rather than a text
        // frame.
        if (webSocketInstance != null && webSocketInstance.send(ByteString.of(msg))) {
            return true;
        }
        return false;
    }


    /**
     * Holding the manager's lock makes packet handling wait on, and run one at a time with,
     * connect, disconnect and sends.
     */
    private synchronized void handlePacketMessage(String message) {
        log.debug("handlePacketMessage called message : [" + message + "]");
        SocketPacketProcessor.getInstance().processPacket(message);
    }
}
