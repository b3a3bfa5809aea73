/*
 * Connects to an external app over a WebSocket, turns its JSON messages into queued events or
 * settings reloads, and buffers chat notices for the game side to drain. Socket callbacks run on
 * the WebSocket library's own thread, so they only push into concurrent queues, while readEvents,
 * getChatMessages and getNoOpChatMessages empty those queues when polled. Notices become tellraw
 * command strings when the player may use tell, and local Components otherwise. initSocket is
 * meant to be called repeatedly: it creates a new client only when the previous one is neither
 * pending, open nor closing, and two flags keep failed reconnect attempts quiet.
 */
package LorlaTec.EventsLogic;

import LorlaTec.GarlaToCmdRunnerMod;
import LorlaTec.Data.SocketMessage;
import LorlaTec.SettingsManager;
import LorlaTec.TransManager;

import com.google.gson.Gson;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.enums.ReadyState;
import org.java_websocket.handshake.ServerHandshake;

// This class for reading external events
public final class EventSocketReader {

    // create instance
    public final static EventSocketReader instance = new EventSocketReader();

    /**
     * Assigned before connect() is called, because onOpen sends the config request through this
     * field.
     */
    private WebSocketClient socket;
    /**
     * Events parsed on the socket thread, waiting for readEvents to hand them to the mod.
     */
    private final ConcurrentLinkedQueue<EventDataFromApp> eventQueue;
    /**
     * Complete tellraw command strings, for players allowed to run them.
     */
    private final ConcurrentLinkedQueue<String> chatQueue;
    /**
     * Ready-made local chat lines, used when tellraw cannot be run.
     */
    private final ConcurrentLinkedQueue<Component> chatQueueNoOp;
    /**
     * Starts true and is turned off after the first failed reconnect, so a server that stays down
     * does not flood the log on every retry.
     */
    private boolean isNeedLogOnConnecting = true;
    private boolean isNeedShowWelcomeMessage = true;

    /**
     * Left false until a connection actually opens, so a disconnect notice only follows a real
     * connection and never a failed attempt.
     */
    public boolean isNeedChatOnStatusChanged;

    // init
    public EventSocketReader() {
        eventQueue = new ConcurrentLinkedQueue<>();
        chatQueue = new ConcurrentLinkedQueue<>();
        chatQueueNoOp = new ConcurrentLinkedQueue<>();
    }

    // public methods

    public void clearChatQueue() {
        // Drops pending notices from both chat queues but leaves queued events alone.
        chatQueue.clear();
        chatQueueNoOp.clear();
    }

    /**
     * Drains every queued event into one batch and passes it to the mod, even when the batch is
     * empty; returns true only if at least one event was read.
     */
    public boolean readEvents() {
        // read events and add to in-game events
        List<EventDataFromApp> list = new ArrayList<>();
        // read
        EventDataFromApp eventItem;
        // The loop polls until null, so events added during draining are either taken now or left
        // for the next call, never lost.
        while ((eventItem = eventQueue.poll()) != null) {
            list.add(eventItem);
        }
        // send
        GarlaToCmdRunnerMod.addEvents(list);

        return list.size() > 0;
    }

    public List<String> getChatMessages() {
        // get messages from queue
        List<String> list = new ArrayList<>();

        // read
        String s;
        while ((s = chatQueue.poll()) != null) {
            list.add(s);
        }

        return list;
    }

    public List<Component> getNoOpChatMessages() {
        // get messages from queue
        List<Component> list = new ArrayList<>();

        // read
        Component s;
        while ((s = chatQueueNoOp.poll()) != null) {
            list.add(s);
        }

        return list;
    }

    // private methods
    private void processSocketMessage(String data) {
        try {
            Gson json = new Gson();
            SocketMessage socketMessage = json.fromJson(data, SocketMessage.class);

            // Unknown types are ignored. A missing type, or input Gson parses to null such as an
            // empty string, throws inside this try and is only logged.
            switch (socketMessage.type) {
                // event from viewer
                case "event":
                    eventQueue.add(new EventDataFromApp(socketMessage.data));
                    break;

                // settings sync
                case "config":
                    // Settings from the app replace the current ones, and game rules are applied
                    // again so they match.
                    SettingsManager.init(socketMessage.data);
                    GarlaToCmdRunnerMod.safeSetGameRules();
                    break;
            }
        } catch (Exception e) {
            GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner websocket process message: ", e);
        }
    }

    /**
     * With msg "hi" and color "green" the result is the prefix object followed by
     * {"text":"hi","color":"green"}; only msg goes through EventNotify.escapeJson, and color is
     * inserted as given.
     */
    private String buildChatMessage(String msg, String color) {
        return "/tellraw @s [{\"text\":\"[Chaos Tricks] \",\"italic\":true,\"color\":\"light_purple\"},"
                + String.format("{\"text\":\"%s\",\"color\":\"%s\"}]", EventNotify.escapeJson(msg), color);
    }

    private void chatMessage(String msg, String color) {
        chatQueue.add(buildChatMessage(msg, color));
    }

    /**
     * Client-only because it builds Components for the local chat rather than a command.
     */
    @OnlyIn(Dist.CLIENT)
    private void chatMessageNoOp(String msg, ChatFormatting color) {
        chatQueueNoOp.add(Component.literal("[Chaos Tricks] " + msg).withStyle(color));
    }

    public void sendNeedOpMsg() {
        String lang = TransManager.getLangUI();
        String msgOp = TransManager.getTrans("msg_need_op", lang);
        chatMessageNoOp(msgOp, ChatFormatting.YELLOW);
    }

    private void sendMessageWithCheckingRights(String msg, String color) {
        // use tellraw when the player may, otherwise a local chat message
        if (GarlaToCmdRunnerMod.isPlayerCanUseTell()) {
            chatMessage(msg, color);
        } else {
            // The lowercase tellraw color maps onto the enum constant, so "green" becomes GREEN; a
            // name with no matching constant throws IllegalArgumentException.
            chatMessageNoOp(msg, ChatFormatting.valueOf(color.toUpperCase(Locale.ROOT)));
        }
    }

    public void resetIsNeedShowWelcomeMessage() {
        isNeedShowWelcomeMessage = true;
    }

    private void processWelcomeMessage() {
        if (!isNeedShowWelcomeMessage) {
            return;
        }
        // Cleared before the try, so a failure below does not repeat the welcome on the next
        // initSocket call until resetIsNeedShowWelcomeMessage is called.
        isNeedShowWelcomeMessage = false;

        try {
            GarlaToCmdRunnerMod.safeSetGameRules();
            // show welcome message
            String lang = TransManager.getLangUI();
            SettingsManager settings = SettingsManager.instance;
            if (settings != null && settings.isFirstRun()) {
                // First-run is turned off before anything is sent, so an error while sending still
                // does not bring the first-run text back.
                settings.disableIsFirstRun();
                if (GarlaToCmdRunnerMod.isPlayerCanUseTell()) {
                    /* localized */
                    String msg1 = buildChatMessage(TransManager.getTrans("first_run_notify0", lang), "white");
                    String msg2 = buildChatMessage(TransManager.getTrans("first_run_notify1", lang), "white");
                    String msg3 = buildChatMessage(TransManager.getTrans("first_run_notify2", lang), "white");
                    LocalPlayer player = Minecraft.getInstance().player;
                    // Unlike other notices, these are sent right away as commands for the local
                    // player instead of going through chatQueue.
                    GarlaToCmdRunnerMod.sendCommand(msg1, player);
                    GarlaToCmdRunnerMod.sendCommand(msg2, player);
                    GarlaToCmdRunnerMod.sendCommand(msg3, player);
                    /* not localized */
                    String msgURL = "/tellraw @s " +
                            "[{\"text\":\"https://mod-help.example/how-to-install/\",\"color\":\"white\"}]";
                    GarlaToCmdRunnerMod.sendCommand(msgURL, player);
                } else {
                    /* localized */
                    String msg1 = TransManager.getTrans("first_run_notify0", lang);
                    String msg2 = TransManager.getTrans("first_run_notify1", lang);
                    String msg3 = TransManager.getTrans("first_run_notify2", lang);
                    chatMessageNoOp(msg1, ChatFormatting.WHITE);
                    chatMessageNoOp(msg2, ChatFormatting.WHITE);
                    chatMessageNoOp(msg3, ChatFormatting.WHITE);
                    /* not localized */
                    String msgURL = "\"https://mod-help.example/how-to-install/\"";
                    chatMessageNoOp(msgURL, ChatFormatting.WHITE);
                    // The player without rights also gets the notice that operator rights are
                    // needed.
                    sendNeedOpMsg();
                }
            } else {
                sendMessageWithCheckingRights(TransManager.getTrans("run_notify", lang), "white");
            }
        } catch (Exception e) {
            GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner websocket welcome message: ", e);
            // Sent through the same rights check, so "red" becomes ChatFormatting.RED for players
            // without tell rights.
            sendMessageWithCheckingRights("welcome message error", "red");
        }
    }

    private WebSocketClient getSocketItem() throws URISyntaxException {
        // new socket
        final URI uri = new URI("ws://127.0.0.1:13715/garlato");
        return new WebSocketClient(uri) {
            @Override
            public void onMessage(String msg) {
                GarlaToCmdRunnerMod.logger.info("GarlaToCmdRunner: websocket get message: " + msg);
                processSocketMessage(msg);
            }

            @Override
            public void onOpen(ServerHandshake handshakedata) {
                GarlaToCmdRunnerMod.logger.info("GarlaToCmdRunner: websocket opened connection");
                // Only a connection that really opened turns the disconnect notice and close
                // logging back on for the next onClose.
                isNeedChatOnStatusChanged = true;
                isNeedLogOnConnecting = true;

                // request settings from the app
                EventSocketReader.this.socket.send(new SocketMessage("config", "").toString());
                sendMessageWithCheckingRights(TransManager.getTrans
                        ("connected_notify", TransManager.getLangUI()), "green");

                if (!GarlaToCmdRunnerMod.isPlayerCanUseTell()) {
                    sendNeedOpMsg();
                }
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                // Goes silent after a reconnect attempt has already failed once, so repeated
                // failed reconnects log nothing.
                if (isNeedLogOnConnecting) {
                    GarlaToCmdRunnerMod.logger.info("GarlaToCmdRunner: websocket closed connection");
                }

                if (isNeedChatOnStatusChanged) {
                    sendMessageWithCheckingRights
                            (TransManager.getTrans("disconnected_notify", TransManager.getLangUI()), "red");
                }
            }

            @Override
            public void onError(Exception ex) {
                if (isNeedLogOnConnecting) {
                    GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner websocket", ex);
                }
            }
        };
    }

    // public methods
    public void initSocket() {
        // show welcome message
        processWelcomeMessage();

        // starting connection
        try {
            if (socket != null) {
                // NOT_YET_CONNECTED includes a connect still in progress, so an existing client in
                // any of these states is kept and no second one is started.
                if (socket.getReadyState() == ReadyState.NOT_YET_CONNECTED
                        || socket.isOpen() || socket.isClosing()) {
                    return;
                }

                // Only a closed client gets here; it is dropped, and the flags are cleared so
                // attempts after a failure stay silent until onOpen sets them again.
                forceCloseSocket();
                if (isNeedLogOnConnecting) {
                    GarlaToCmdRunnerMod.logger.info("GarlaToCmdRunner: websocket is already created");
                }
                isNeedLogOnConnecting = false;
                isNeedChatOnStatusChanged = false;
            } else {
                // The first ever attempt logs normally but, having never connected, must not post
                // a disconnect notice if it fails.
                isNeedChatOnStatusChanged = false;
                isNeedLogOnConnecting = true;
            }

            // new socket
            if (isNeedLogOnConnecting) {
                GarlaToCmdRunnerMod.logger.info("GarlaToCmdRunner: websocket try to connect");
            }
            // Assigned before connect() so that onOpen, on the socket thread, finds the field set.
            socket = getSocketItem();
            socket.connect();
        } catch (Exception e) {
            GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner websocket initiating: ", e);
            // Clears the field so the next initSocket builds a fresh client.
            forceCloseSocket();
        }
    }

    public void forceCloseSocket() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (Exception ignore) {
        }
        // Cleared even if close() threw, whose error is swallowed above.
        socket = null;
    }

    public void closeSocket() {
        try {
            // Logs only when there is still a connection to close.
            if (socket != null && !socket.isClosed()) {
                GarlaToCmdRunnerMod.logger.info("GarlaToCmdRunner: websocket try to closing");
                socket.close();
            }
            // Stays set if the close throws, unlike forceCloseSocket.
            socket = null;
        } catch (Exception e) {
            GarlaToCmdRunnerMod.logger.error("websocket initiating: ", e);
        }
    }

    // finalize for close the socket
    @SuppressWarnings("deprecation")
    @Override
    protected void finalize() throws Throwable {
        try {
            GarlaToCmdRunnerMod.logger.info("GarlaToCmdRunner: websocket finalize");
            // Closes the connection if this instance is ever garbage-collected while the socket is
            // still held.
            closeSocket();
        } finally {
            super.finalize();
        }
    }
}
