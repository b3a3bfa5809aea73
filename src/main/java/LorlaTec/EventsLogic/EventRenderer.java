/*
 * Drives the mod from the client player tick. It handles hotkeys that read event files or reload
 * data, and retries the event socket about every three seconds. About every 40 ms it also flushes
 * queued chat, reads socket events and advances command timers. Each queued event is a list of
 * timed commands in GarlaToCmdRunnerMod.eventsList. Join and leave hooks track the local player's
 * entity ID, so state resets when a new player entity joins.
 */
package LorlaTec.EventsLogic;

import LorlaTec.GarlaToCmdRunnerMod;
import LorlaTec.CommandsManager;
import LorlaTec.Data.CommandData;
import LorlaTec.SettingsManager;
import LorlaTec.TransManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;

public class EventRenderer  {

    /**
     * Caps how many entity join or leave errors reach the logger.
     */
    private int logLimit = 10;
    /**
     * Time in ms of the last queue pass; -1 until the first client tick.
     */
    private long lastTime = -1;
    /**
     * Time in ms of the last socket attempt; -1 until the second client tick.
     */
    private long lastReconnect = -1;
    /**
     * Local player's entity ID as last recorded; starts at 0.
     */
    private int lastPlayerId;

    /**
     * Runs commands from the front of one list until one with a timer still running. A command
     * with time <= 0 runs at once. A timed command counts down by dt, and only one timer may
     * finish per call. Example with times [0, 500, 300] and dt 50: the first runs, the second
     * drops to 450 and the loop stops. The third is not counted until the second has run.
     */
    private void onTickRunCommandsFromList(List<CommandData> list, long dt) {
        if (list == null) return;

        int i = 0;
        boolean isTimerEndAtThisTick = false;
        // triggered commands are collected here and removed from the list at the end
        List<CommandData> itemsToDelete = new ArrayList<CommandData>();
        while (i < list.size()) {
            CommandData item = list.get(i);
            // for loop iteration to next item. index incremented here for catch exception
            try {
                // check time is setuped
                if (item.time > 0) {
                    // a timer already ended at this tick, wait for the next one
                    if (isTimerEndAtThisTick) {
                        break;
                    }
                    // Mutates the queued item, so the countdown carries over to later calls.
                    item.time -= dt;
                    if (item.time > 0) {
                        break;
                    }
                    // timer is limited up
                    // run this and wait next command with timer
                    isTimerEndAtThisTick = true;
                }

                GarlaToCmdRunnerMod.logger.info("GarlaToCmdRunner triggered timer {}", item.command);
                // An empty command is consumed without running, so it works as a pure delay.
                if (!"".equals(item.command)) {
                    GarlaToCmdRunnerMod.runCommand(item.command);
                }
                // Removal waits for removeAll after the loop, so index i stays valid. CommandData
                // has no equals override, so only these exact objects are removed.
                itemsToDelete.add(item);
                i++;
            } catch (Exception e) {
                // A failing command is dropped as if it had run, so one bad entry cannot block its
                // list.
                i++;
                GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner onTickRunCommandsFromList:", e);
                e.printStackTrace();
                itemsToDelete.add(item);
            }
        }
        list.removeAll(itemsToDelete);
    }

    /**
     * Walks backwards so removing an emptied or failing list does not shift indices still to
     * visit. Every list gets the same dt, so separate events count down in parallel.
     */
    private void onTick(long dt) {
        if (GarlaToCmdRunnerMod.eventsList == null) return;

        for (int i = GarlaToCmdRunnerMod.eventsList.size() - 1; i >= 0; i--) {
            try {
                List<CommandData> list = GarlaToCmdRunnerMod.eventsList.get(i);
                onTickRunCommandsFromList(list, dt);
                if (list.size() == 0) {
                    GarlaToCmdRunnerMod.eventsList.remove(i);
                }
            } catch (Exception e) {
                GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner Renderer onTick:", e);
                e.printStackTrace();
                GarlaToCmdRunnerMod.eventsList.remove(i);
            }
        }
    }

    /**
     * Edge-triggers each key. keyManager holds true while a key is armed; a press while armed
     * fires once and disarms it, and only a release re-arms it. For event keys, the map key is
     * also the file path given to readEvent, which reads without clearing the file.
     */
    private void processKeys() {
        try {
            // keys not ready yet probably
            if (GarlaToCmdRunnerMod.eventKeyTriggerDict == null || GarlaToCmdRunnerMod.keyManager == null) return;

            for(Map.Entry<String, KeyMapping> entry : GarlaToCmdRunnerMod.eventKeyTriggerDict.entrySet()) {
                String key = entry.getKey();
                KeyMapping val = entry.getValue();

                boolean isDown = val.isDown();
                boolean isDownOnce = GarlaToCmdRunnerMod.keyManager.get(key);
                if (isDown && isDownOnce) {
                    GarlaToCmdRunnerMod.logger.info("GarlaTo: event from " + key + " triggered");
                    GarlaToCmdRunnerMod.keyManager.put(key, false);
                    GarlaToCmdRunnerMod.safeSetGameRules();
                    EventReader.instance.readEvent(key, false);
                }
                if (!isDown && !isDownOnce) {
                    GarlaToCmdRunnerMod.keyManager.put(key, true);
                }
            }
            // reload translates and commands by debug hotkey
            KeyMapping debugKey = GarlaToCmdRunnerMod.debugKey;
            if (debugKey != null) {
            	String name = GarlaToCmdRunnerMod.debugKeyName;

                boolean isDown = debugKey.isDown();
                boolean isDownOnce = GarlaToCmdRunnerMod.keyManager.get(name);
                if (isDown && isDownOnce) {
                    GarlaToCmdRunnerMod.logger.info("GarlaToCmdRunner reload translates and commands");
                    GarlaToCmdRunnerMod.keyManager.put(name, false);

                	// The debug flag is read from its file at press time, so adding or removing
                	// that file takes effect on the next reload.
                	boolean isDebug = SettingsManager.instance.isDebug();
                	CommandsManager.init(isDebug);
                    TransManager.init(isDebug);
                }
                if (!isDown && !isDownOnce) {
                    GarlaToCmdRunnerMod.keyManager.put(name, true);
                }
            }
        } catch (Exception e) {
            GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner processKeys: ", e);
            e.printStackTrace();
        }
    }

    /**
     * Sends queued command strings through the local player after game rules are set, then posts
     * queued components as system messages. A missing player makes it log and return before any
     * later step.
     */
    private void processChatQueue() {
        // send all queued chat messages from the socket reader
        try {
            List<String> list = EventSocketReader.instance.getChatMessages();
            if (!list.isEmpty()) {
                LocalPlayer entity = Minecraft.getInstance().player;
                if (entity == null) {
                    GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner processChatQueue player null");
                    return;
                }
                GarlaToCmdRunnerMod.safeSetGameRules();
                for (String s : list) {
                    GarlaToCmdRunnerMod.sendCommand(s, entity);
                }
            }
            List<Component> listComponents = EventSocketReader.instance.getNoOpChatMessages();
            if (listComponents.isEmpty()) {
                return;
            }

            LocalPlayer entity = Minecraft.getInstance().player;
            if (entity == null) {
                GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner processChatQueue player null");
                return;
            }

            // When the player reports no server, the client's singleplayer server is used if
            // present; otherwise the message is only logged.
            MinecraftServer server = entity.getServer();
            for (Component s : listComponents) {
                if (server != null) {
                    server.sendSystemMessage(s);
                } else {
                    // server null, probably singleplayer.
                    // if this is state is not valid - probably client side.
                    boolean isSingle = Minecraft.getInstance().hasSingleplayerServer();
                    if (isSingle) {
                        Minecraft.getInstance().getSingleplayerServer().sendSystemMessage(s);
                    } else {
                        GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner server null");
                    }
                }
            }
        } catch (Exception ex) {
            GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner processChatQueue unexpected error", ex);
        }
    }
    private void processEventSource() {
        if (EventSocketReader.instance.readEvents()) {
            // new events received, just run game rules
            GarlaToCmdRunnerMod.safeSetGameRules();
        }
    }

    // logs entity event errors, limited in count
    private void limitedLogError(Exception e) {
        if (logLimit > 0) {
            logLimit--;
            GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner onEntityLeave: ", e);
        }
    }

    /**
     * Client side only. The first two ticks only set lastTime and then lastReconnect, so key
     * handling starts on the third tick.
     */
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent.Pre event) {
        // client side only
        if (event.side.isServer()) {
            return;
        }
        // always valid, but need first init (if going from menu)
        if (lastTime == -1) {
            lastTime = System.currentTimeMillis();
            return;
        }
        // set timer
        if (lastReconnect == -1) {
            lastReconnect = System.currentTimeMillis();
            return;
        }

        processKeys();

        // Example: last attempt at 10,000 ms and now 13,001 ms gives 3,001, so initSocket runs and
        // the timer restarts. If it throws, the timer is not reset and the next tick retries.
        long dtReconnect =  System.currentTimeMillis() - lastReconnect;
        try {
            // check new connection every ~3 seconds
            if (dtReconnect > 3000) {
                EventSocketReader.instance.initSocket();
                lastReconnect = System.currentTimeMillis();
            }
        } catch (Exception e) {
            GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner Renderer onPlayerTick:", e);
            e.printStackTrace();
        }

        // Measured since the last pass, so timers lose no time between passes. onTick runs even
        // while the player is dead; new messages and events are only taken while alive.
        long dt = System.currentTimeMillis() - lastTime;
        // check queue.
        try {
            // process the queue at most every ~40 ms
            if (dt > 40) {
                if (event.player != null && event.player.isAlive()) {
                    processChatQueue();
                    processEventSource();
                }
                onTick(dt);
                lastTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner Renderer onPlayerTick queue:", e);
            e.printStackTrace();
        }
    }

    /**
     * Called from onEntityJoin, so queues and socket state from the previous player entity do not
     * carry over.
     */
    private void resetModInit() {
        // clear commands and events
        GarlaToCmdRunnerMod.clearCommandsQueue();
        EventSocketReader.instance.clearChatQueue();
        EventSocketReader.instance.isNeedChatOnStatusChanged = false;
        // drop socket, it is reconnected on player tick
        EventSocketReader.instance.closeSocket();
        EventSocketReader.instance.resetIsNeedShowWelcomeMessage();
    }

    /**
     * Fires for any entity leaving, and records the local player's current ID each time.
     */
    @SubscribeEvent
    public void onEntityLeave(EntityLeaveLevelEvent event) {
        try {
            LocalPlayer player = Minecraft.getInstance().player;
            if (player == null) {
                return;
            }
            lastPlayerId = player.getId();
        } catch (Exception e) {
            limitedLogError(e);
            e.printStackTrace();
        }
    }

    @SubscribeEvent
    public void onEntityJoin(EntityJoinLevelEvent event) {
        try {
            LocalPlayer player = Minecraft.getInstance().player;
            if (player == null) {
                return;
            }

            int playerId = player.getId();
            // Resets only when the joining entity is the local player and its ID differs from the
            // recorded one. Example: with lastPlayerId 0 at start, a first join by player 123
            // resets; other entities joining are ignored.
            if (playerId != lastPlayerId && event.getEntity().getId() == playerId) {
                lastPlayerId = playerId;

                GarlaToCmdRunnerMod.logger.info(
                    "GarlaToCmdRunner onEntityJoin " + player.getName());

                // reset state when the player joins a new world
                resetModInit();
            }
        } catch (Exception e) {
            limitedLogError(e);
            e.printStackTrace();
        }
    }
}
