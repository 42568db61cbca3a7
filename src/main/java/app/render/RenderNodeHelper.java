/*
 * Static wrappers for creating a render node for overscroll edge effects, sizing it, and enabling
 * TLS session tickets on a socket.
 */
package app.render;

import android.graphics.RenderNode;
import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public abstract class RenderNodeHelper {
    public static RenderNode createOverscrollNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static void setNodeSize(RenderNode node, int width, int height) {
        // The node is positioned at the origin, so its bounds are exactly width by height.
        node.setPosition(0, 0, width, height);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
