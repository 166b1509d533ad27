/*
 * Receives each payload forwarded by the socket manager through one shared instance. It logs the
 * payload under its own lock and returns early when it is null or empty, logging any exception
 * raised while doing so.
 */
package com.ixnorix.app.socket;

import android.text.TextUtils;

import com.ixnorix.app.log.LogFactory;

import lombok.Getter;

class SocketPacketProcessor {

    private static final LogFactory.Log log = LogFactory.getLog(SocketPacketProcessor.class);

    private @Getter
    static SocketPacketProcessor instance = new SocketPacketProcessor();

    private SocketPacketProcessor() {
    }

    synchronized void processPacket(String payload) {
        log.debug("processPacket called payload: " + payload);

        try {
            if (TextUtils.isEmpty(payload)) {
                return;
            }
        } catch (Exception e) {
            log.error("processPacket ex", e);
        }
    }
}
